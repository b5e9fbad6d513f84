package com.xiaomi.ai.api;

import annotation.DefaultValue;

/**
 * Holds only the nested enums and has no state of its own. Each enum numbers its ids separately,
 * so one number means different things in different enums. For example, 0 is UNKNOWN in
 * AppEntitySource but CALCULATE in CalculatorType.
 */
public class Template {
    public static enum CalculatorType {
        /**
         * UNKNOWN carries id -1 but sits at ordinal 0, so ordinal() and getId() differ by one for
         * every constant. For example, COMPUTE_TAX has ordinal 8 and id 7. Use getId() wherever
         * the number leaves this class. Every enum in this file puts this annotation on its first
         * constant, and that constant's id is always -1 or 0.
         */
        @DefaultValue
        UNKNOWN(-1),
        CALCULATE(0),
        EXCHANGE_RATE(1),
        UNIT_CONVERSION(2),
        DISCOUNT_CALCULATION(3),
        CAPITAL(4),
        RELATIVE(5),
        GUIDE(6),
        COMPUTE_TAX(7);

        /**
         * Assigned only in the constructor and never changed, so a constant's id stays fixed for
         * the life of the process. Ids here run from -1 to 7 with no gaps or repeats. A new
         * constant should take the next free id, 8, since two constants sharing an id can't be
         * told apart through getId().
         */
        private int id;
        CalculatorType(int id) {
            this.id = id;
        }
        /**
         * Returns the declared id, not ordinal(). Code that stores, sends or compares these
         * numbers should use this value.
         */
        public int getId() {
            return this.id;
        }
    }

    public static enum BackgroundColorType {
        /**
         * There is no UNKNOWN member here, so the annotated default is a real value with id 0. Id
         * equals ordinal in this enum only because the ids follow declaration order from 0.
         * Inserting a constant before PURE would shift PURE's ordinal but not its id.
         */
        @DefaultValue
        GRADIENT(0),
        PURE(1);

        private int id;
        BackgroundColorType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum AttachmentType {
        @DefaultValue
        UNKNOWN(-1),
        FEEDBACK(0),
        ADS(1);

        private int id;
        AttachmentType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum AppEntitySource {
        /**
         * Unlike the other enums here, UNKNOWN takes id 0 rather than -1. So an id of 0 from
         * getId() is the unknown source, and real sources start at 1.
         */
        @DefaultValue
        UNKNOWN(0),
        APP_SEARCH_HIGH(1),
        APP_SEARCH_LOW(2),
        AD(3);

        private int id;
        AppEntitySource(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum AppDeviceCategory {
        @DefaultValue
        LOCAL(0),
        SECONDARY_SCREEN_PROJECTION(1);

        private int id;
        AppDeviceCategory(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum AlarmOperationStatus {
        @DefaultValue
        UNKNOWN(-1),
        CREATE(0),
        MODIFY(1),
        DELETE(2);

        private int id;
        AlarmOperationStatus(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum AlarmOperation {
        @DefaultValue
        UNKNOWN(-1),
        CREATE(0),
        QUERY(1),
        OPEN(2),
        CLOSE(3),
        PAUSE(4),
        PROCEED(5),
        DELETE(6),
        STOP(7),
        MODIFY(8);

        private int id;
        AlarmOperation(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum ActionPhotoScenario {
        @DefaultValue
        UNKNOWN(-1),
        ALBUM_PROJECTION(0),
        MOVE_PHTOT_TO_ALBUM(1),
        NOTE_INSERT(2);

        private int id;
        ActionPhotoScenario(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum ActionParameterType {
        @DefaultValue
        UNKNOWN(-1),
        TEXT(0);

        private int id;
        ActionParameterType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum H5PageSource {
        @DefaultValue
        INNER(0),  //当前默认类别)
        BAIDU_BAIKE(1);

        private int id;

        H5PageSource(int id) {
            this.id= id;
        }

        public int getId() {
            return this.id;
        }
    }

    public static enum H5ParamType {
        @DefaultValue
        UNKNOWN(-1),
        TRANSLATION(0),
        DICTIONARIES(1),
        /**
         * Variants with a version suffix are not grouped by id: TRANSLATION is 0, TRANSLATION_V2
         * is 2 and TRANSLATION_V3 is 14. Ids follow declaration order, so a member appended after
         * FOOD takes 23.
         */
        TRANSLATION_V2(2),
        URL_ONLY(3),
        QABOT(4),
        WIKI_DETAIL(5),
        LISTS_DETAIL(6),
        VIDEO(7),
        RECIPE_DETAIL(8),
        RECIPE_LIST(9),
        COURSE_SCHEDULE(10),
        STATION(11),
        COMPOSITION(12),
        OPENPLATFORM(13),
        TRANSLATION_V3(14),
        DICTIONARY_TARGET(15),
        ASSIST_MEMO(16),
        /**
         * valueOf() is case-sensitive and matches this mixed-case spelling exactly, so
         * "ANNIVERSARY" throws IllegalArgumentException. getId() returns 17 either way.
         */
        Anniversary(17), // 纪念日
        FEIHUALING(18),
        SPORTS(19),
        CONVERSATION_FLOW(20),
        NUCLEICACID(21), // 核酸
        FOOD(22);

        private int id;

        H5ParamType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }
    public static enum HintType {
        @DefaultValue
        DEFAULT(0),
        /*记忆提示*/
        AI_MEMORY(1);

        private int id;
        HintType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum HomeOperateResult {
        @DefaultValue
        UNKNOWN(-1),
        /**
         * SUCCESS is 0 and FAILED is 1, so a nonzero id here marks failure, not success.
         * ScenesOperateResult uses the same numbering, and so does DeviceOperateResult, which adds
         * OFFLINE at 2.
         */
        SUCCESS(0),
        FAILED(1);

        private int id;
        HomeOperateResult(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum HomeRoomSelectType {
        @DefaultValue
        UNKNOWN(-1),
        ROOM(0),
        HOOM(1);

        private int id;
        HomeRoomSelectType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum InputFunctionGuideLocation {
        @DefaultValue
        UNKNOWN(-1),
        ABOVE_INPUT_BOX(0);

        private int id;
        InputFunctionGuideLocation(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    // 当前请求在哪个display上（意图投放目的）
    public static enum IntentTargetDisplay {
        /**
         * There is no UNKNOWN member, so the annotated default CURRENT_DEVICE_SCREEN is a real
         * target with id 0, not a marker for a missing value.
         */
        @DefaultValue
        CURRENT_DEVICE_SCREEN(0),
        FLEX_PINNED_WINDOW(1),
        SECONDARY_PROJECT_SCREEN(2);

        private int id;
        IntentTargetDisplay(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum KnowledgeType {
        @DefaultValue
        WORLDEST(0),
        WONDER_WHY(1);

        private int id;
        KnowledgeType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum LLMImageBusinessType {
        @DefaultValue
        UNKNOWN(-1),
        IMG_TO_IMG(0),
        TEXT_TO_IMG(1);

        private int id;
        LLMImageBusinessType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum LLMImageCarModelPosition {
        @DefaultValue
        UNKNOWN(-1),
        STYLE_APPOINT(0),
        FRONT_TRUNK(1),
        REAR_TRUNK(2),
        LEFT_ROW1_DOOR(3),
        RIGHT_ROW1_DOOR(4),
        LEFT_ROW2_DOOR(5),
        RIGHT_ROW2_DOOR(6),
        LEFT_ROW3_DOOR(7),
        RIGHT_ROW3_DOOR(8),
        BACKGROUND_LIGHT(9),
        BACKGROUND_DARK(10);

        private int id;
        LLMImageCarModelPosition(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum LLMImageOfflineCode {
        @DefaultValue
        UNKNOWN(-1),
        INIT(0),
        OFFLINE_MODEL_UNAVAILABLE(1),
        NEED_DOWNLOAD_AGAIN(2),
        MEMORY_NOT_ENOUGH_MODEL_LOAD_ERROR(3),
        MEMORY_NOT_ENOUGH_IMAGE_ERROR(4),
        ILLEGAL(5),
        /**
         * The outcomes SUCCESS (6) and FAILED (7) come after the specific codes 1 to 5. A test
         * such as id > 0 to mean "error" would also catch SUCCESS.
         */
        SUCCESS(6),
        FAILED(7);

        private int id;
        LLMImageOfflineCode(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum LLMImageScenesCode {
        @DefaultValue
        UNKNOWN(-1),
        INIT(0),
        /**
         * Ids 1 and 2 are both success states, so a success check has to accept either one.
         */
        LOAD_SUCCESS_PARTIALLY(1),
        LOAD_SUCCESS_ALL(2),
        LOAD_FAILED(3),
        GET_TASK_IDS_FAILED(4),
        QUERY_ILLEGAL(5),
        IMAGE_ILLEGAL(6),
        MODEL_NOT_SUPPORT(7),
        MODEL_CHECK_NO_PERSON(8);

        private int id;
        LLMImageScenesCode(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum LLMImageSubBusinessType {
        @DefaultValue
        UNKNOWN(-1),
        CAR_MODEL_IMG(0);

        private int id;
        LLMImageSubBusinessType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum LLMLoadingCategory {
        @DefaultValue
        UNKNOWN(-1),
        LOADING(0),
        SEARCH(1),
        CAR_IDENTIFY(2),
        SEARCH_MATERIAL(3),
        VIDEO_GENERATION(4),
        DOCUMETN_SUMMARY_GENERATION(5),
        TV_VIDEO_DESC(6),
        DEFAULT_STRIPES(7),
        TEXT_BOXT(8),
        BALL_LOADING(9),
        TV_VIDEO_SCENE(10);

        private int id;
        LLMLoadingCategory(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum LLMRichContentType {
        @DefaultValue
        UNKNOWN(-1),
        SUMMARY_SKILL(0),
        DOCUMENT_SKILL(1),
        VIDEO_SKILL(2),
        STAND_BY_SKILL(3);

        private int id;
        LLMRichContentType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum ListsItemDisplayType {
        @DefaultValue
        UNKNOWN(-1),
        RIGHT_IMAGE(0),
        LEFT_IMAGE(1),
        TEXT_ONLY(2);

        private int id;
        ListsItemDisplayType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum ListsType {
        @DefaultValue
        UNKNOWN(-1),
        QABOT_COMPOSITION(0),
        POEM_VERSE(1),
        FORM_FILL(2),
        PERSONAL_DATA_ANSWER(3);

        private int id;
        ListsType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum MemoryCategory {
        @DefaultValue
        UNKNOWN(-1),
        ABOUT_ME(0),
        TOPIC(1),
        KNOWLEDGE(2);

        private int id;
        MemoryCategory(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum MemoryModifyType {
        @DefaultValue
        UNKNOWN(-1),
        ADD(0),
        UPDATE(1);

        private int id;
        MemoryModifyType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum MessageSendDeviceCategory {
        /**
         * There is no member for an unrecognised device. Every id from 0 to 4 names a concrete
         * category, and PHONE is both the annotated default and id 0.
         */
        @DefaultValue
        PHONE(0),
        SOUNDBOX(1),
        TV(2),
        PC(3),
        SOUNDBOX_APP(4);

        private int id;
        MessageSendDeviceCategory(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum MessageSendDeviceType {
        @DefaultValue
        FAMILY(0),  //*发送家庭设备*/
        PERSONAL(1);  //*发送个人设备*/

        private int id;
        MessageSendDeviceType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum MessageSendType {
        @DefaultValue
        SINGLE(0),
        GROUP(1);

        private int id;
        MessageSendType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum MiotRichStatusCode {
        @DefaultValue
        UNKNOWN(-1),
        TURN_ON_SUCCESS(0),
        TURN_OFF_SUCCESS(1),
        OPERATE_SUCCESS(2),
        OPERATE_FAIL(3),
        SCENE_EXECUTE_SUCCESS(4),
        SCENE_EXECUTE_FAIL(5),
        DEVICE_OFFLINE(6);

        private int id;
        MiotRichStatusCode(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum NavigationStatus {
        @DefaultValue
        UNKNOWN(-1),
        TURN_ON(0),
        LONG_TIME_WAIT(1),
        MODIFY_DESTINATION(2),
        END_NAVIGATION_EARLY(3),
        TURN_OFF(4),
        POWER_OFF(5),
        ARRIVED(6);

        private int id;
        NavigationStatus(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum PlayInfoItemDisplayType {
        @DefaultValue
        UNKNOWN(-1),
        HORIZONTAL(0),
        VERTICAL(1),
        VERTICAL_LESS(2),
        DETAIL_TITLE_CENTER(3);

        private int id;
        PlayInfoItemDisplayType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum PlayInfoType {
        @DefaultValue
        UNKNOWN(-1),
        JOKE(0),
        POEM(1),
        MUSIC(2),
        STATION(3),
        VOICE_NEWS(4),
        SOUND(5),
        TRANSLATION(6);

        private int id;
        PlayInfoType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum QabotImageType {
        @DefaultValue
        UNKNOWN(-1),
        SMALL(0),
        FULL(1);

        private int id;
        QabotImageType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum QabotParagraphType {
        @DefaultValue
        UNKNOWN(-1),
        PARAGRAPH(0),
        PARAGRAPH_TURN(1);

        private int id;
        QabotParagraphType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum QabotType {
        @DefaultValue
        UNKNOWN(-1),
        WIKI(0),
        PARAGRAPH(1);

        private int id;
        QabotType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum QueryType {
        @DefaultValue
        UNKNOWN(-1),
        SONG_SEARCH(0),
        SONG_RECOMMENDATION(1),
        TAG_SEARCH(2),
        ARTIST_SEARCH(3),
        OTHER(4);

        private int id;
        QueryType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum QuestionAnswerMediaType {
        @DefaultValue
        UNKNOWN(-1),
        STATIC_PIC(0),
        DYNAMIC_PIC(1),
        VIDEO(2),
        GIF_VIDEO(3);

        private int id;
        QuestionAnswerMediaType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum RefreshCardType {
        @DefaultValue
        UNKNOWN(-1),
        H5(0),
        RN(1);

        private int id;
        RefreshCardType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum ResolveWordsType {
        @DefaultValue
        UNKNOWN(-1),
        DETAILS(0),
        MORE_HOMOPHONES(1),
        TARGET(2);

        private int id;
        ResolveWordsType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum ScenarioActionType {
        @DefaultValue
        UNKNOWN(-1),
        OPERATE_DEVICE(0),
        PHONE_INFORM(1),
        SOUNDBOX_INFORM(2),
        DELAY(3);

        private int id;
        ScenarioActionType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum ScenarioTriggerType {
        @DefaultValue
        UNKNOWN(-1),
        TIMER(0),
        DEVICE_OPERATE(1),
        ENV_STATUS(2);

        private int id;
        ScenarioTriggerType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum ScenesOperateResult {
        @DefaultValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1);

        private int id;
        ScenesOperateResult(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum SearchHitLevel {
        @DefaultValue
        UNKNOWN(-1),
        ACCURATE(0),
        FALLBACK_OPT_INTENTION(1),
        FALLBACK_FUZZY(2),
        FALLBACK_LESS_SLOT(3),
        FALLBACK_RANDOM(4),
        HOT_RECOMMEND(5),
        ERROR_RANDOM(6);

        private int id;
        SearchHitLevel(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum ShowOneCardType {
        @DefaultValue
        UNKNOWN(-1),
        START(0),
        APPEND(1);

        private int id;
        ShowOneCardType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum SingleButtonStyleType {
        @DefaultValue
        DEFAULT(0),
        RESULT_OPERATION(1),
        AI_INPUT_EDIT(2),
        SEARCH_ENHANCER(3),
        MICAR_USER_MANUAL(4);

        private int id;
        SingleButtonStyleType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum SmartCapsuleType {
        @DefaultValue
        UNKNOWN(-1),
        LOADING(0),
        COMPLETION(1);

        private int id;
        SmartCapsuleType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum SmartHotelCategory {
        @DefaultValue
        UNKNOWN(-1),
        SUMMARY(0),
        WIFI(1),
        RESTAURANT(2),
        BREAKFAST(3),
        LOBBYBAR(4),
        GYM(5),
        COSMETIC(6),
        SHOPPING(7),
        ATM(8),
        BUSINESS(9),
        MEETING(10),
        PARKING(11),
        STADIUM(12),
        CHILDCARE(13),
        GARDEN(14),
        AROUND(15),
        POOL(16),
        WASH_HOUSE(17),
        CARDS_ROOM(18),
        FRONT_PHONE(19),
        CHECKOUT_TIME(20),
        COMPLAINT_PHONE(21),
        UMBRELLA_BORROW(22),
        TAKEOUT_COLLECT(23),
        DELIVERY_COLLECT(24),
        LEFT_LUGGAGE(25),
        LOCATION(26);

        private int id;
        SmartHotelCategory(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum CarCardCategory {
        @DefaultValue
        UNKNOWN(-1),
        POWER_ON(0),
        POWER_OFF(1);

        private int id;
        CarCardCategory(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum ClientCardType {
        @DefaultValue
        UNKNOWN(-1),
        LIST(0);

        private int id;
        ClientCardType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum ConfirmCategory {
        @DefaultValue
        UNKNOWN(-1),
        CLOSE_VOICE_WAKEUP(0),
        CAR_SUGGESTION(1),
        CAR_VOLUME_SET_TOO_LOUD(2), //音量设置过大，是否确认设置
        CAR_VOLUME_SET_TOO_LOW(3), //音量设置过低，是否确认设置
        ENABLE_AUTO_PROJECTION(4),
        FORM_FILL_TO_AI_MEMORY(5);

        private int id;
        ConfirmCategory(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum DeviceOnlineStatus {
        @DefaultValue
        UNKNOWN(-1),
        OFFLINE(0),
        ONLINE(1);

        private int id;
        DeviceOnlineStatus(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum DeviceOperateResult {
        @DefaultValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1),
        /**
         * OFFLINE is its own outcome with id 2. A check that only compares against FAILED (1) will
         * not see it.
         */
        OFFLINE(2);

        private int id;
        DeviceOperateResult(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum DirectionDef {
        @DefaultValue
        UNKNOWN(-1),
        VERTICAL(0),
        HORIZONTAL(1);

        private int id;
        DirectionDef(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum DisplayControlType {
        @DefaultValue
        UNKNOWN(-1),
        DISAPPEAR_BY_TTS_FINISHED(0),
        DISAPPEAR_BY_FIRST_AUDIO_FINISHED(1);

        private int id;
        DisplayControlType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum DisplayMode {
        @DefaultValue
        UNKNOWN(-1),
        SMALL(0),
        /**
         * This shares SMALL 0 and FULL 1 with QabotImageType by number only. Converting between
         * the two has to go through getId() or name(), since enum types cannot be cast to each
         * other.
         */
        FULL(1);

        private int id;
        DisplayMode(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum ExecType {
        @DefaultValue
        UNKNOWN(-1),
        HOME_DEVICE_STATE_EVENT(0),
        LAUNCHER(1);

        private int id;
        ExecType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum FrontendPageLoadType {
        @DefaultValue
        UNKNOWN(-1),
        URL(0),
        DATA(1);

        private int id;
        FrontendPageLoadType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum GeneralDisplayType {
        @DefaultValue
        UNKNOWN(-1),
        BILLBOARD(0),
        MULTI_IMAGE_1(1),
        MULTI_IMAGE_2(2),
        ARROW_TO_RIGHT(3);

        private int id;
        GeneralDisplayType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum GeneralUIType {
        @DefaultValue
        UNKNOWN(-1),
        COMPOSITION(0);

        private int id;
        GeneralUIType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum GradientOrientationType {
        @DefaultValue
        UNKNOWN(-1),
        TOPRIGHT_BOTTOMLEFT(0),
        TOPLEFT_BOTTOMRIGHT(1),
        TOP_BOTTOM(2),
        LEFT_RIGHT(3);

        private int id;
        GradientOrientationType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

    public static enum H5PageLoadType {
        @DefaultValue
        UNKNOWN(-1),
        URL(0),
        /**
         * This uses the same numbers as FrontendPageLoadType, URL 0 and DATA 1, but the two are
         * separate enum types. A constant of one never equals a constant of the other, even when
         * their ids match.
         */
        DATA(1);

        private int id;
        H5PageLoadType(int id) {
            this.id = id;
        }
        public int getId() {
            return this.id;
        }
    }

}
