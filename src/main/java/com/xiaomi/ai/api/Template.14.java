package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotations.DefaultValue;

import java.util.List;
import json.JsonObject2;

public class Template {
    public static class RichText {
        private Optional<String> color;
        private Optional<String> bg_color;
        private Optional<String> html;
        @Required
        private String text;

        public RichText() {
            // The raw Optional local lets the one EMPTY value be assigned to Optional fields of
            // different element types without a cast on each. Every Optional field must be
            // assigned here. One left out stays null, and its getter would return null instead of
            // an empty Optional.
            Optional empty = Optional.EMPTY;
            color = empty;
            bg_color = empty;
            html = empty;
        }

        /**
         * Same defaults as the no-arg constructor, but text is set as well. A new Optional field
         * has to be initialised in both constructors.
         */
        public RichText(String text) {
            Optional empty = Optional.EMPTY;
            color = empty;
            bg_color = empty;
            html = empty;
            this.text = text;
        }

        public Optional<String> getBgColor() {
            return bg_color;
        }

        public Optional<String> getColor() {
            return color;
        }

        public Optional<String> getHtml() {
            return html;
        }

        @Required
        public String getText() {
            return text;
        }

        /**
         * Every Optional setter wraps the argument in Optional.of and returns this, so calls can
         * be chained. No setter in this class puts a field back to EMPTY, so once a value is set
         * it stays present.
         */
        public RichText setBgColor(String bg_color) {
            this.bg_color = Optional.of(bg_color);
            return this;
        }

        public RichText setColor(String color) {
            this.color = Optional.of(color);
            return this;
        }

        public RichText setHtml(String html) {
            this.html = Optional.of(html);
            return this;
        }

        @Required
        public RichText setText(String text) {
            this.text = text;
            return this;
        }
    }

    @NamespaceName(name = "General", namespace = "Template")
    public static class General implements InstructionPayload {
        private Optional<Launcher> launcher;
        private Optional<List<AbstractItem>> abstracts;
        private Optional<GeneralDisplayType> type;
        private Optional<CustomBackground> background;
        private Optional<DisplayCommon> display;
        private Optional<GeneralUIType> ui_type;
        @Required
        private Title title;
        @Required
        private String text;
        @Required
        private Image skill_icon;
        @Required
        private List<Image> images;

        public General() {
            Optional empty = Optional.EMPTY;
            launcher = empty;
            abstracts = empty;
            type = empty;
            background = empty;
            display = empty;
            ui_type = empty;
        }

        /**
         * The list arguments are stored as references. Nothing here copies them, so later changes
         * the caller makes to a list show through the getters.
         */
        public General(Title title, String text, Image skill_icon, List<Image> images) {
            Optional empty = Optional.EMPTY;
            launcher = empty;
            abstracts = empty;
            type = empty;
            background = empty;
            display = empty;
            ui_type = empty;
            this.title = title;
            this.text = text;
            this.skill_icon = skill_icon;
            this.images = images;
        }

        public Optional<List<AbstractItem>> getAbstracts() {
            return abstracts;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<Image> getImages() {
            return images;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public Optional<GeneralDisplayType> getType() {
            return type;
        }

        public Optional<GeneralUIType> getUiType() {
            return ui_type;
        }

        /**
         * The Optional holds the caller's list itself, not a copy.
         */
        public General setAbstracts(List<AbstractItem> abstracts) {
            this.abstracts = Optional.of(abstracts);
            return this;
        }

        public General setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public General setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public General setImages(List<Image> images) {
            this.images = images;
            return this;
        }

        public General setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public General setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public General setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public General setTitle(Title title) {
            this.title = title;
            return this;
        }

        public General setType(GeneralDisplayType type) {
            this.type = Optional.of(type);
            return this;
        }

        public General setUiType(GeneralUIType ui_type) {
            this.ui_type = Optional.of(ui_type);
            return this;
        }
    }

    @NamespaceName(name = "General2", namespace = "Template")
    public static class General2 implements InstructionPayload {
        private Optional<Launcher> launcher;
        private Optional<CustomBackground> background;
        private Optional<DisplayCommon> display;
        private Optional<String> specification;
        @Required
        private RichText main_title;
        @Required
        private List<RichText> sub_titles;
        @Required
        private List<RichText> texts;
        @Required
        private Image skill_icon;

        public General2() {
            Optional empty = Optional.EMPTY;
            launcher = empty;
            background = empty;
            display = empty;
            specification = empty;
        }

        /**
         * The list arguments are kept as given, with no copy, the same as in General.
         */
        public General2(RichText main_title, List<RichText> sub_titles, List<RichText> texts, Image skill_icon) {
            Optional empty = Optional.EMPTY;
            launcher = empty;
            background = empty;
            display = empty;
            specification = empty;
            this.main_title = main_title;
            this.sub_titles = sub_titles;
            this.texts = texts;
            this.skill_icon = skill_icon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public RichText getMainTitle() {
            return main_title;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<String> getSpecification() {
            return specification;
        }

        @Required
        public List<RichText> getSubTitles() {
            return sub_titles;
        }

        @Required
        public List<RichText> getTexts() {
            return texts;
        }

        public General2 setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public General2 setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public General2 setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public General2 setMainTitle(RichText main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public General2 setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        public General2 setSpecification(String specification) {
            this.specification = Optional.of(specification);
            return this;
        }

        @Required
        public General2 setSubTitles(List<RichText> sub_titles) {
            this.sub_titles = sub_titles;
            return this;
        }

        @Required
        public General2 setTexts(List<RichText> texts) {
            this.texts = texts;
            return this;
        }
    }

    public static class GeneralMemoryItem {
        private Optional<String> entity_id;
        /**
         * This chained assignment first sets entity_id to EMPTY and then gives time the same
         * value. entity_id has no initializer of its own, so splitting the chain would leave it
         * null. Field initializers run before either constructor body, so both constructors start
         * with both fields empty.
         */
        private Optional<String> time = entity_id = (Optional<String>) Optional.EMPTY;
        @Required
        private String category;
        @Required
        private String content;
        @Required
        private String general_id;

        /**
         * Only the field initializers run here, so category, content and general_id remain null
         * until their setters are called.
         */
        public GeneralMemoryItem() {
        }

        public GeneralMemoryItem(String category, String content, String general_id) {
            this.category = category;
            this.content = content;
            this.general_id = general_id;
        }

        @Required
        public String getCategory() {
            return category;
        }

        @Required
        public String getContent() {
            return content;
        }

        public Optional<String> getEntityId() {
            return entity_id;
        }

        @Required
        public String getGeneralId() {
            return general_id;
        }

        public Optional<String> getTime() {
            return time;
        }

        @Required
        public GeneralMemoryItem setCategory(String category) {
            this.category = category;
            return this;
        }

        @Required
        public GeneralMemoryItem setContent(String content) {
            this.content = content;
            return this;
        }

        public GeneralMemoryItem setEntityId(String entity_id) {
            this.entity_id = Optional.of(entity_id);
            return this;
        }

        @Required
        public GeneralMemoryItem setGeneralId(String general_id) {
            this.general_id = general_id;
            return this;
        }

        public GeneralMemoryItem setTime(String time) {
            this.time = Optional.of(time);
            return this;
        }
    }

    @NamespaceName(name = "H5Page", namespace = "Template")
    public static class H5Page implements InstructionPayload {
        private Optional<String> load_url;
        private Optional<String> load_html;
        private Optional<DisplayCommon> display;
        private Optional<Common.MultiExecutionSequences> secondaries;
        private Optional<H5PageExtraData> extra_data;
        private Optional<Boolean> all_ui_h5;
        private Optional<H5PageSource> source;
        private Optional<Boolean> reback;
        private Optional<Boolean> auto_play_audio;
        @Required
        private H5PageLoadType load_type;
        /**
         * The int default is 0. No range check is made here or in setTimeoutInMilli, so 0 or a
         * negative value is stored as given.
         */
        @Required
        private int timeout_in_milli;
        @Required
        private ErrorDetail error_prompt;
        @Required
        private Image skill_icon;
        @Required
        private JsonObject2 param;
        @Required
        private H5ParamType param_type;

        public H5Page() {
            Optional empty = Optional.EMPTY;
            load_url = empty;
            load_html = empty;
            display = empty;
            secondaries = empty;
            extra_data = empty;
            all_ui_h5 = empty;
            source = empty;
            reback = empty;
            auto_play_audio = empty;
        }

        /**
         * This sets all six required values. The Optional defaults match the no-arg constructor,
         * and a new Optional field must be added to both.
         */
        public H5Page(H5PageLoadType load_type, int timeout_in_milli, ErrorDetail error_prompt,
          Image skill_icon, JsonObject2 param, H5ParamType param_type) {
             Optional empty = Optional.EMPTY;
             load_url = empty;
             load_html = empty;
             display = empty;
             secondaries = empty;
             extra_data = empty;
             all_ui_h5 = empty;
             source = empty;
             reback = empty;
             auto_play_audio = empty;
             this.load_type = load_type;
             this.timeout_in_milli = timeout_in_milli;
             this.error_prompt = error_prompt;
             this.skill_icon = skill_icon;
             this.param = param;
             this.param_type = param_type;
         }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public ErrorDetail getErrorPrompt() {
            return error_prompt;
        }

        public Optional<H5PageExtraData> getExtraData() {
            return extra_data;
        }

        public Optional<String> getLoadHtml() {
            return load_html;
        }

        @Required
        public H5PageLoadType getLoadType() {
            return load_type;
        }

        public Optional<String> getLoadUrl() {
            return load_url;
        }

        @Required
        public JsonObject2 getParam() {
            return param;
        }

        @Required
        public H5ParamType getParamType() {
            return param_type;
        }

        public Optional<Common.MultiExecutionSequences> getSecondaries() {
            return secondaries;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<H5PageSource> getSource() {
            return source;
        }

        @Required
        public int getTimeoutInMilli() {
            return timeout_in_milli;
        }

        /**
         * The is-prefixed getters return Optional<Boolean>, not boolean. Callers must check for
         * presence before reading the value.
         */
        public Optional<Boolean> isAllUiH5() {
            return all_ui_h5;
        }

        public Optional<Boolean> isAutoPlayAudio() {
            return auto_play_audio;
        }

        public Optional<Boolean> isReback() {
            return reback;
        }

        /**
         * The primitive boolean is autoboxed, so a present value here is never a null Boolean.
         */
        public H5Page setAllUiH5(boolean all_ui_h5) {
            this.all_ui_h5 = Optional.of(all_ui_h5);
            return this;
        }

        public H5Page setAutoPlayAudio(boolean auto_play_audio) {
            this.auto_play_audio = Optional.of(auto_play_audio);
            return this;
        }

        public H5Page setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public H5Page setErrorPrompt(ErrorDetail error_prompt) {
            this.error_prompt = error_prompt;
            return this;
        }

        public H5Page setExtraData(H5PageExtraData extra_data) {
            this.extra_data = Optional.of(extra_data);
            return this;
        }

        public H5Page setLoadHtml(String load_html) {
            this.load_html = Optional.of(load_html);
            return this;
        }

        @Required
        public H5Page setLoadType(H5PageLoadType load_type) {
            this.load_type = load_type;
            return this;
        }

        public H5Page setLoadUrl(String load_url) {
            this.load_url = Optional.of(load_url);
            return this;
        }

        @Required
        public H5Page setParam(JsonObject2 param) {
            this.param = param;
            return this;
        }

        @Required
        public H5Page setParamType(H5ParamType param_type) {
            this.param_type = param_type;
            return this;
        }

        public H5Page setReback(boolean reback) {
            this.reback = Optional.of(reback);
            return this;
        }

        public H5Page setSecondaries(Common.MultiExecutionSequences secondaries) {
            this.secondaries = Optional.of(secondaries);
            return this;
        }

        @Required
        public H5Page setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        public H5Page setSource(H5PageSource source) {
            this.source = Optional.of(source);
            return this;
        }

        @Required
        public H5Page setTimeoutInMilli(int timeout_in_milli) {
            this.timeout_in_milli = timeout_in_milli;
            return this;
        }
    }

    /**
     * All three fields are optional, and there is only a no-arg constructor, so a new instance is
     * fully empty. It has the same shape as FrontendPageExtraData, but the two are separate types
     * and cannot stand in for each other.
     */
    public static class H5PageExtraData {
        private Optional<String> query;
        private Optional<String> text;
        private Optional<String> to_speak;

        public H5PageExtraData() {
            Optional empty = Optional.EMPTY;
            query = empty;
            text = empty;
            to_speak = empty;
        }

        public Optional<String> getQuery() {
            return query;
        }

        public Optional<String> getText() {
            return text;
        }

        public Optional<String> getToSpeak() {
            return to_speak;
        }

        public H5PageExtraData setQuery(String query) {
            this.query = Optional.of(query);
            return this;
        }

        public H5PageExtraData setText(String text) {
            this.text = Optional.of(text);
            return this;
        }

        public H5PageExtraData setToSpeak(String to_speak) {
            this.to_speak = Optional.of(to_speak);
            return this;
        }
    }

    @NamespaceName(name = "FrontendPage", namespace = "Template")
    public static class FrontendPage implements InstructionPayload {
        private Optional<String> load_url;
        private Optional<String> load_html;
        private Optional<DisplayCommon> display;
        private Optional<Common.MultiExecutionSequences> secondaries;
        private Optional<FrontendPageExtraData> extra_data;
        private Optional<Boolean> reback;
        private Optional<Boolean> auto_play_audio;
        private Optional<Boolean> is_second_page;
        private Optional<ClientCardType> card_type;
        @Required
        private FrontendPageLoadType load_type;
        @Required
        private int timeout_in_milli;
        @Required
        private ErrorDetail error_prompt;
        @Required
        private Image skill_icon;
        @Required
        private JsonObject2 param;
        @Required
        private String param_type;

        public FrontendPage() {
            Optional empty = Optional.EMPTY;
            load_url = empty;
            load_html = empty;
            display = empty;
            secondaries = empty;
            extra_data = empty;
            reback = empty;
            auto_play_audio = empty;
            is_second_page = empty;
            card_type = empty;
        }

        /**
         * param_type is taken as any String. No check against a fixed set of values happens here.
         */
        public FrontendPage(FrontendPageLoadType load_type, int timeout_in_milli, ErrorDetail error_prompt,
          Image skill_icon, JsonObject2 param, String param_type) {
             Optional empty = Optional.EMPTY;
             load_url = empty;
             load_html = empty;
             display = empty;
             secondaries = empty;
             extra_data = empty;
             reback = empty;
             auto_play_audio = empty;
             is_second_page = empty;
             card_type = empty;
             this.load_type = load_type;
             this.timeout_in_milli = timeout_in_milli;
             this.error_prompt = error_prompt;
             this.skill_icon = skill_icon;
             this.param = param;
             this.param_type = param_type;
         }
        /**
         * Empty unless setCardType was called.
         */
        public Optional<ClientCardType> getCardType() {return card_type;}

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public ErrorDetail getErrorPrompt() {
            return error_prompt;
        }

        public Optional<FrontendPageExtraData> getExtraData() {
            return extra_data;
        }

        public Optional<String> getLoadHtml() {
            return load_html;
        }

        @Required
        public FrontendPageLoadType getLoadType() {
            return load_type;
        }

        public Optional<String> getLoadUrl() {
            return load_url;
        }

        @Required
        public JsonObject2 getParam() {
            return param;
        }

        @Required
        public String getParamType() {
            return param_type;
        }

        public Optional<Common.MultiExecutionSequences> getSecondaries() {
            return secondaries;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public int getTimeoutInMilli() {
            return timeout_in_milli;
        }

        public Optional<Boolean> isAutoPlayAudio() {
            return auto_play_audio;
        }

        public Optional<Boolean> isReback() {
            return reback;
        }

        public Optional<Boolean> isSecondPage() {
            return is_second_page;
        }

        public FrontendPage setAutoPlayAudio(boolean auto_play_audio) {
            this.auto_play_audio = Optional.of(auto_play_audio);
            return this;
        }
        public FrontendPage setCardType(ClientCardType card_type){
            this.card_type = Optional.of(card_type);
            return this;
        }

        public FrontendPage setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public FrontendPage setErrorPrompt(ErrorDetail error_prompt) {
            this.error_prompt = error_prompt;
            return this;
        }

        public FrontendPage setExtraData(FrontendPageExtraData extra_data) {
            this.extra_data = Optional.of(extra_data);
            return this;
        }

        /**
         * The setter is named setIsSecondPage, but the getter is isSecondPage.
         */
        public FrontendPage setIsSecondPage(boolean is_second_page) {
            this.is_second_page = Optional.of(is_second_page);
            return this;
        }

        public FrontendPage setLoadHtml(String load_html) {
            this.load_html = Optional.of(load_html);
            return this;
        }

        @Required
        public FrontendPage setLoadType(FrontendPageLoadType load_type) {
            this.load_type = load_type;
            return this;
        }

        public FrontendPage setLoadUrl(String load_url) {
            this.load_url = Optional.of(load_url);
            return this;
        }

        @Required
        public FrontendPage setParam(JsonObject2 param) {
            this.param = param;
            return this;
        }

        @Required
        public FrontendPage setParamType(String param_type) {
            this.param_type = param_type;
            return this;
        }

        public FrontendPage setReback(boolean reback) {
            this.reback = Optional.of(reback);
            return this;
        }

        public FrontendPage setSecondaries(Common.MultiExecutionSequences secondaries) {
            this.secondaries = Optional.of(secondaries);
            return this;
        }
        @Required
        public FrontendPage setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public FrontendPage setTimeoutInMilli(int timeout_in_milli) {
            this.timeout_in_milli = timeout_in_milli;
            return this;
        }
    }

    /**
     * All fields are optional and start empty. This mirrors H5PageExtraData for FrontendPage.
     */
    public static class FrontendPageExtraData {
        private Optional<String> query;
        private Optional<String> text;
        private Optional<String> to_speak;

        public FrontendPageExtraData() {
            Optional empty = Optional.EMPTY;
            query = empty;
            text = empty;
            to_speak = empty;
        }

        public Optional<String> getQuery() {
            return query;
        }

        public Optional<String> getText() {
            return text;
        }

        public Optional<String> getToSpeak() {
            return to_speak;
        }

        public FrontendPageExtraData setQuery(String query) {
            this.query = Optional.of(query);
            return this;
        }

        public FrontendPageExtraData setText(String text) {
            this.text = Optional.of(text);
            return this;
        }

        public FrontendPageExtraData setToSpeak(String to_speak) {
            this.to_speak = Optional.of(to_speak);
            return this;
        }
    }

    /**
     * Every field is optional, and only a no-arg constructor exists, so an instance starts fully
     * empty. The action field has the Launcher type, even though it is named action.
     */
    public static class FullScreen {
        private Optional<Launcher> action;
        private Optional<String> task;
        private Optional<List<ListsItem>> more_items;
        private Optional<Boolean> background_play;

        public FullScreen() {
            Optional empty = Optional.EMPTY;
            action = empty;
            task = empty;
            more_items = empty;
            background_play = empty;
        }

        public Optional<Launcher> getAction() {
            return action;
        }

        public Optional<List<ListsItem>> getMoreItems() {
            return more_items;
        }

        public Optional<String> getTask() {
            return task;
        }

        public Optional<Boolean> isBackgroundPlay() {
            return background_play;
        }

        public FullScreen setAction(Launcher action) {
            this.action = Optional.of(action);
            return this;
        }

        public FullScreen setBackgroundPlay(boolean background_play) {
            this.background_play = Optional.of(background_play);
            return this;
        }

        public FullScreen setMoreItems(List<ListsItem> more_items) {
            this.more_items = Optional.of(more_items);
            return this;
        }

        public FullScreen setTask(String task) {
            this.task = Optional.of(task);
            return this;
        }
    }

    /**
     * getId returns the number written beside each constant, not ordinal(). For example, UNKNOWN
     * has ordinal 0 and id -1, and COMPOSITION has ordinal 1 and id 0. Reordering the constants
     * changes ordinal() but not getId. Changing a number changes what getId reports.
     */
    public enum GeneralUIType {
        @DefaultValue UNKNOWN(-1),
        COMPOSITION(0);

        private int id;

        private GeneralUIType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum H5PageLoadType {
        @DefaultValue UNKNOWN(-1),
        URL(0),
        DATA(1);

        private int id;

        private H5PageLoadType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum H5PageSource {
        @DefaultValue INNER(0),
        BAIDU_BAIKE(1);

        private int id;

        private H5PageSource(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids 0 to 22 follow declaration order but sit one below the ordinal, because UNKNOWN comes
     * first with id -1. For example, FOOD has ordinal 23 and id 22. The constructor does not check
     * that ids are unique, so a new constant needs a number not already used. The constant name
     * Anniversary differs in case from its neighbours. Since it is the enum's name, changing it
     * changes name() and valueOf.
     */
    public enum H5ParamType {
        @DefaultValue UNKNOWN(-1),
        TRANSLATION(0),
        DICTIONARIES(1),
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
        Anniversary(17),
        FEIHUALING(18),
        SPORTS(19),
        CONVERSATION_FLOW(20),
        NUCLEICACID(21),
        FOOD(22);

        private int id;

        private H5ParamType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Only description is required. audio_url is optional.
     */
    public static class ErrorDetail {
        /**
         * This initialiser runs before either constructor body, so both constructors start with
         * audio_url empty and neither needs to set it.
         */
        private Optional<String> audio_url = (Optional<String>) Optional.EMPTY;
        @Required
        private String description;

        /**
         * Here description stays null until setDescription is called.
         */
        public ErrorDetail() {
        }

        public ErrorDetail(String description) {
            this.description = description;
        }

        public Optional<String> getAudioUrl() {
            return audio_url;
        }

        @Required
        public String getDescription() {
            return description;
        }

        /**
         * The parameter is named url but is stored as audio_url, and it is then present from this
         * point on.
         */
        public ErrorDetail setAudioUrl(String url) {
            this.audio_url = Optional.of(url);
            return this;
        }

        @Required
        public ErrorDetail setDescription(String description) {
            this.description = description;
            return this;
        }
    }

    /**
     * Both description and sources are required. launcher is optional and comes from its field
     * initialiser, which runs before both constructors.
     */
    public static class Image {
        private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.EMPTY;
        @Required
        private String description;
        @Required
        private List<ImageSource> sources;

        /**
         * Both description and sources stay null until they are set.
         */
        public Image() {
        }

        /**
         * The sources list is stored as the reference given, so later changes by the caller show
         * through getSources.
         */
        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        @Required
        public List<ImageSource> getSources() {
            return sources;
        }

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
    }
}
