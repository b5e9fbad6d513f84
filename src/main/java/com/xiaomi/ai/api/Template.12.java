package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

public class Template {

    public static class Title {
        @Required
        private String main_title;
        @Required
        private String sub_title;
        /**
         * Optional fields start as EMPTY at declaration, so their getters do not return null. Once
         * a value is set through the setter, nothing in this class resets the field to EMPTY.
         */
        private Optional<Launcher> launcher = Optional.EMPTY;

        public Title() {
        }

        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public String getMainTitle() {
            return main_title;
        }

        @Required
        public String getSubTitle() {
            return sub_title;
        }

        @Required
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public Title setSubTitle(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }
    }

    /**
     * All three members are optional, so a bare new JumpItem() leaves nothing unset that this
     * class requires.
     */
    public static class JumpItem {
        private Optional<Title> title = Optional.EMPTY;
        private Optional<Image> icon = Optional.EMPTY;
        private Optional<Launcher> launcher = Optional.EMPTY;

        public Optional<Title> getTitle() {
            return title;
        }

        public JumpItem setTitle(Title title) {
            this.title = Optional.of(title);
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public JumpItem setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public JumpItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    public static class Image {
        @Required
        private String description;
        @Required
        private List<ImageSource> sources;
        private Optional<ImageLauncher> launcher = Optional.EMPTY;

        public Image() {
        }

        /**
         * The list is stored as given, and getSources() returns that same reference. Later changes
         * to the caller's list therefore show up in this Image.
         */
        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public String getDescription() {
            return description;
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

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
    }

    /**
     * Every member is optional, and an instance with nothing set is valid as far as this class
     * goes.
     */
    public static class ImageLauncher {
        private Optional<String> url = Optional.EMPTY;
        private Optional<ImageAndroidIntent> intent = Optional.EMPTY;
        private Optional<String> desc = Optional.EMPTY;
        private Optional<EventRequestInfo> event = Optional.EMPTY;

        public Optional<String> getUrl() {
            return url;
        }

        public ImageLauncher setUrl(String url) {
            this.url = Optional.of(url);
            return this;
        }

        public Optional<ImageAndroidIntent> getIntent() {
            return intent;
        }

        public ImageLauncher setIntent(ImageAndroidIntent intent) {
            this.intent = Optional.of(intent);
            return this;
        }

        public Optional<String> getDesc() {
            return desc;
        }

        public ImageLauncher setDesc(String desc) {
            this.desc = Optional.of(desc);
            return this;
        }

        public Optional<EventRequestInfo> getEvent() {
            return event;
        }

        public ImageLauncher setEvent(EventRequestInfo event) {
            this.event = Optional.of(event);
            return this;
        }
    }

    public static class ImageSource {
        private Optional<Integer> id = Optional.EMPTY;
        @Required
        private String url;
        private Optional<String> bg_url = Optional.EMPTY;
        private Optional<Integer> width = Optional.EMPTY;
        private Optional<Integer> height = Optional.EMPTY;
        private Optional<Boolean> authentication = Optional.EMPTY;
        private Optional<String> token = Optional.EMPTY;
        private Optional<String> md5 = Optional.EMPTY;
        /**
         * Held as a String, not a number. No unit or format is enforced here.
         */
        private Optional<String> size = Optional.EMPTY;

        public ImageSource() {
        }

        public ImageSource(String url) {
            this.url = url;
        }

        public Optional<Integer> getId() {
            return id;
        }

        /**
         * Takes a primitive int, so once this is called the Optional always holds a number. This
         * setter cannot store a null id.
         */
        public ImageSource setId(int id) {
            this.id = Optional.of(id);
            return this;
        }

        @Required
        public String getUrl() {
            return url;
        }

        @Required
        public ImageSource setUrl(String url) {
            this.url = url;
            return this;
        }

        public Optional<String> getBgUrl() {
            return bg_url;
        }

        public ImageSource setBgUrl(String bg_url) {
            this.bg_url = Optional.of(bg_url);
            return this;
        }

        public Optional<Integer> getWidth() {
            return width;
        }

        public ImageSource setWidth(int width) {
            this.width = Optional.of(width);
            return this;
        }

        public Optional<Integer> getHeight() {
            return height;
        }

        public ImageSource setHeight(int height) {
            this.height = Optional.of(height);
            return this;
        }

        /**
         * This is a three-state value: EMPTY means never set, which is distinct from an explicit
         * false.
         */
        public Optional<Boolean> isAuthentication() {
            return authentication;
        }

        public ImageSource setAuthentication(boolean authentication) {
            this.authentication = Optional.of(authentication);
            return this;
        }

        public Optional<String> getToken() {
            return token;
        }

        public ImageSource setToken(String token) {
            this.token = Optional.of(token);
            return this;
        }

        public Optional<String> getMd5() {
            return md5;
        }

        public ImageSource setMd5(String md5) {
            this.md5 = Optional.of(md5);
            return this;
        }

        public Optional<String> getSize() {
            return size;
        }

        public ImageSource setSize(String size) {
            this.size = Optional.of(size);
            return this;
        }
    }

    public static class KnowledgeItem {
        private Optional<String> name = Optional.EMPTY;
        private Optional<String> property = Optional.EMPTY;
        private Optional<String> summary = Optional.EMPTY;
        private Optional<Image> image = Optional.EMPTY;
        @Required
        private KnowledgeType type;
        @Required
        private String query;

        public KnowledgeItem() {
        }

        public KnowledgeItem(KnowledgeType type, String query) {
            this.type = type;
            this.query = query;
        }

        public Optional<String> getName() {
            return name;
        }

        public KnowledgeItem setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        public Optional<String> getProperty() {
            return property;
        }

        public KnowledgeItem setProperty(String property) {
            this.property = Optional.of(property);
            return this;
        }

        public Optional<String> getSummary() {
            return summary;
        }

        public KnowledgeItem setSummary(String summary) {
            this.summary = Optional.of(summary);
            return this;
        }

        public Optional<Image> getImage() {
            return image;
        }

        public KnowledgeItem setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        @Required
        public KnowledgeType getType() {
            return type;
        }

        @Required
        public KnowledgeItem setType(KnowledgeType type) {
            this.type = type;
            return this;
        }

        @Required
        public String getQuery() {
            return query;
        }

        @Required
        public KnowledgeItem setQuery(String query) {
            this.query = query;
            return this;
        }
    }

    public enum KnowledgeType {
        /**
         * Here the ids happen to equal the ordinals (0 and 1). The value still comes from the
         * constructor argument, so inserting a constant does not shift it.
         */
        @DefaultValue
        WORLDEST(0),
        WONDER_WHY(1);

        private int id;

        KnowledgeType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    // ------ Image Question & Answer ------
    @NamespaceName(name = "ImageQAContent", namespace = "Template")
    public static class ImageQAContent implements InstructionPayload {
        // 是否携带原始图片
        private Optional<Boolean> hold_img_flag = Optional.EMPTY;

        /**
         * Returns EMPTY when the flag was never set, which is not the same as false. Callers need
         * to handle all three cases.
         */
        public Optional<Boolean> isHoldImgFlag() {
            return hold_img_flag;
        }

        public ImageQAContent setHoldImgFlag(boolean hold_img_flag) {
            this.hold_img_flag = Optional.of(hold_img_flag);
            return this;
        }
    }

    @NamespaceName(name = "KnowledgeInfo", namespace = "Template")
    public static class KnowledgeInfo implements InstructionPayload {
        @Required
        private List<KnowledgeItem> items;
        private Optional<Image> skill_icon = Optional.EMPTY;

        public KnowledgeInfo() {
        }

        /**
         * The list is kept by reference, not copied.
         */
        public KnowledgeInfo(List<KnowledgeItem> items) {
            this.items = items;
        }

        @Required
        public List<KnowledgeItem> getItems() {
            return items;
        }

        @Required
        public KnowledgeInfo setItems(List<KnowledgeItem> items) {
            this.items = items;
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public KnowledgeInfo setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }
    }

    @NamespaceName(name = "Knowledge", namespace = "Template")
    public static class Knowledge implements EventPayload {
        @Required
        private KnowledgeType type;
        /**
         * Because setCount takes a primitive int, count is either EMPTY or holds a number.
         */
        private Optional<Integer> count = Optional.EMPTY;

        public Knowledge() {
        }

        public Knowledge(KnowledgeType type) {
            this.type = type;
        }

        @Required
        public KnowledgeType getType() {
            return type;
        }

        @Required
        public Knowledge setType(KnowledgeType type) {
            this.type = type;
            return this;
        }

        public Optional<Integer> getCount() {
            return count;
        }

        public Knowledge setCount(int count) {
            this.count = Optional.of(count);
            return this;
        }
    }

    @NamespaceName(name = "KeyboardRewrite", namespace = "Template")
    public static class KeyboardRewrite implements InstructionPayload {
        @Required
        private String hint;
        @Required
        private List<String> candidate_queries;
        private Optional<Boolean> is_emphasize = Optional.EMPTY;

        public KeyboardRewrite() {
        }

        /**
         * Both lists and strings are kept as passed; the emphasis flag stays EMPTY until
         * setIsEmphasize is called.
         */
        public KeyboardRewrite(String hint, List<String> candidate_queries) {
            this.hint = hint;
            this.candidate_queries = candidate_queries;
        }

        @Required
        public String getHint() {
            return hint;
        }

        @Required
        public KeyboardRewrite setHint(String hint) {
            this.hint = hint;
            return this;
        }

        @Required
        public List<String> getCandidateQueries() {
            return candidate_queries;
        }

        @Required
        public KeyboardRewrite setCandidateQueries(List<String> candidate_queries) {
            this.candidate_queries = candidate_queries;
            return this;
        }

        public Optional<Boolean> isEmphasize() {
            return is_emphasize;
        }

        /**
         * The parameter name differs from the field. The value is stored in is_emphasize and read
         * back through isEmphasize().
         */
        public KeyboardRewrite setIsEmphasize(boolean emphasize) {
            is_emphasize = Optional.of(emphasize);
            return this;
        }
    }

    // ------ LLM Image ------
    public enum LLMImageBusinessType {
        /**
         * The number from getId() is not the ordinal. UNKNOWN has ordinal 0 but id -1, and
         * IMG_TO_IMG has ordinal 1 but id 0. Code that turns these constants into numbers has to
         * use getId(). Reordering the constants changes their ordinals but not their ids.
         */
        @DefaultValue
        UNKNOWN(-1),
        IMG_TO_IMG(0),
        TEXT_TO_IMG(1);

        private int id;

        LLMImageBusinessType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum LLMImageCarModelPosition {
        @DefaultValue
        UNKNOWN(-1),
        STYLE_APPOINT(0), //我选了样式
        FRONT_TRUNK(1), //前备箱
        REAR_TRUNK(2), //后备箱
        LEFT_ROW1_DOOR(3),//左侧一排门
        RIGHT_ROW1_DOOR(4),//右侧一排门
        LEFT_ROW2_DOOR(5),
        RIGHT_ROW2_DOOR(6),
        LEFT_ROW3_DOOR(7),
        RIGHT_ROW3_DOOR(8),
        BACKGROUND_LIGHT(9), //亮色背景环境
        BACKGROUND_DARK(10); //暗色背景环境

        private int id;

        LLMImageCarModelPosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class LLMImageOfflineMessage {
        @Required
        private LLMImageOfflineCode code;
        @Required
        private String message;

        public LLMImageOfflineMessage() {
        }

        public LLMImageOfflineMessage(LLMImageOfflineCode code, String message) {
            this.code = code;
            this.message = message;
        }

        @Required
        public LLMImageOfflineCode getCode() {
            return code;
        }

        @Required
        public LLMImageOfflineMessage setCode(LLMImageOfflineCode code) {
            this.code = code;
            return this;
        }

        @Required
        public String getMessage() {
            return message;
        }

        @Required
        public LLMImageOfflineMessage setMessage(String message) {
            this.message = message;
            return this;
        }
    }

    public enum LLMImageOfflineCode {
        /**
         * Each id here is one below its ordinal. INIT has ordinal 1 and id 0, and FAILED has
         * ordinal 8 and id 7. Use getId(), never ordinal(), when a number is needed.
         */
        @DefaultValue
        UNKNOWN(-1),
        INIT(0),
        OFFLINE_MODEL_UNAVAILABLE(1), //离线作图模型不可用
        NEED_DOWNLOAD_AGAIN(2), //离线作图模型需要重新下载
        MEMORY_NOT_ENOUGH_MODEL_LOAD_ERROR(3), //存储空间不足，本地模型加载失败
        MEMORY_NOT_ENOUGH_IMAGE_ERROR(4), //存储空间不足，离线作图失败
        ILLEGAL(5),
        SUCCESS(6), //离线作图成功
        FAILED(7); //离线作图失败

        private int id;

        LLMImageOfflineCode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class LLMImageScenesMessage {
        @Required
        private LLMImageScenesCode code;
        @Required
        private String message;

        public LLMImageScenesMessage() {
        }

        public LLMImageScenesMessage(LLMImageScenesCode code, String message) {
            this.code = code;
            this.message = message;
        }

        @Required
        public LLMImageScenesCode getCode() {
            return code;
        }

        @Required
        public LLMImageScenesMessage setCode(LLMImageScenesCode code) {
            this.code = code;
            return this;
        }

        @Required
        public String getMessage() {
            return message;
        }

        @Required
        public LLMImageScenesMessage setMessage(String message) {
            this.message = message;
            return this;
        }
    }

    public enum LLMImageScenesCode {
        /**
         * The ids run from -1 to 8 and each sits one below its ordinal. For example,
         * MODEL_CHECK_NO_PERSON has ordinal 9 and id 8.
         */
        @DefaultValue
        UNKNOWN(-1),
        INIT(0), // 初始状态
        LOAD_SUCCESS_PARTIALLY(1), // 部分加载成功
        LOAD_SUCCESS_ALL(2), // 全部加载成功
        LOAD_FAILED(3),  // 加载失败
        GET_TASK_IDS_FAILED(4),  // 获取task id失败
        QUERY_ILLEGAL(5), // query不合法
        IMAGE_ILLEGAL(6), // 图片不合法
        MODEL_NOT_SUPPORT(7),
        MODEL_CHECK_NO_PERSON(8); // 图片检测没有人

        private int id;

        LLMImageScenesCode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum LLMImageSubBusinessType {
        /**
         * CAR_MODEL_IMG has id 0 but ordinal 1, because UNKNOWN comes before it.
         */
        @DefaultValue
        UNKNOWN(-1),
        CAR_MODEL_IMG(0); //车型照片

        private int id;

        LLMImageSubBusinessType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    @NamespaceName(name = "LLMImageGeneration", namespace = "Template")
    public static class LLMImageGeneration implements InstructionPayload {
        @Required
        private List<String> task_ids;
        private Optional<Image> cp_image;
        @Required
        private String cp_name;
        private Optional<Integer> status_code;
        /**
         * The entries carry LLMImageScenesCode values. The similarly named list in
         * LLMImageGenerationLimit uses offline codes instead.
         */
        @Required
        private List<LLMImageScenesMessage> scenes_message;
        private Optional<String> model;
        private Optional<String> name;
        private Optional<LLMImageBusinessType> image_business_type;
        private Optional<LLMImageSubBusinessType> image_sub_business_type;
        private Optional<List<LLMImageCarModelPosition>> car_model_position;

        /**
         * Unlike most classes in this file, the optional fields are set to EMPTY here rather than
         * at declaration. Any added constructor has to run this one, or every optional getter
         * returns null.
         */
        public LLMImageGeneration() {
            cp_image = Optional.EMPTY;
            status_code = Optional.EMPTY;
            // The chained assignment compiles only because both fields are Optional<String>. A
            // field with another type argument needs its own assignment.
            model = name = Optional.EMPTY;
            image_business_type = Optional.EMPTY;
            image_sub_business_type = Optional.EMPTY;
            car_model_position = Optional.EMPTY;
        }

        public LLMImageGeneration(List<String> task_ids, String cp_name, List<LLMImageScenesMessage> scenes_message) {
            // This call has to come first. The optional fields of this class are not initialised
            // where they are declared, so without it getCpImage(), getModel() and the other
            // optional getters would return null instead of EMPTY.
            this();
            this.task_ids = task_ids;
            this.cp_name = cp_name;
            this.scenes_message = scenes_message;
        }

        @Required
        public List<String> getTaskIds() {
            return task_ids;
        }

        @Required
        public LLMImageGeneration setTaskIds(List<String> task_ids) {
            this.task_ids = task_ids;
            return this;
        }

        public Optional<Image> getCpImage() {
            return cp_image;
        }

        public LLMImageGeneration setCpImage(Image cp_image) {
            this.cp_image = Optional.of(cp_image);
            return this;
        }

        @Required
        public String getCpName() {
            return cp_name;
        }

        @Required
        public LLMImageGeneration setCpName(String cp_name) {
            this.cp_name = cp_name;
            return this;
        }

        public Optional<Integer> getStatusCode() {
            return status_code;
        }

        public LLMImageGeneration setStatusCode(int status_code) {
            this.status_code = Optional.of(status_code);
            return this;
        }

        @Required
        public List<LLMImageScenesMessage> getScenesMessage() {
            return scenes_message;
        }

        @Required
        public LLMImageGeneration setScenesMessage(List<LLMImageScenesMessage> scenes_message) {
            this.scenes_message = scenes_message;
            return this;
        }

        public Optional<String> getModel() {
            return model;
        }

        public LLMImageGeneration setModel(String model) {
            this.model = Optional.of(model);
            return this;
        }

        public Optional<String> getName() {
            return name;
        }

        public LLMImageGeneration setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        public Optional<LLMImageBusinessType> getImageBusinessType() {
            return image_business_type;
        }

        public LLMImageGeneration setImageBusinessType(LLMImageBusinessType image_business_type) {
            this.image_business_type = Optional.of(image_business_type);
            return this;
        }

        public Optional<LLMImageSubBusinessType> getImageSubBusinessType() {
            return image_sub_business_type;
        }

        public LLMImageGeneration setImageSubBusinessType(LLMImageSubBusinessType image_sub_business_type) {
            this.image_sub_business_type = Optional.of(image_sub_business_type);
            return this;
        }

        public Optional<List<LLMImageCarModelPosition>> getCarModelPosition() {
            return car_model_position;
        }

        /**
         * Wraps the list itself, not a copy, so later edits to the caller's list are visible
         * through getCarModelPosition().
         */
        public LLMImageGeneration setCarModelPosition(List<LLMImageCarModelPosition> car_model_position) {
            this.car_model_position = Optional.of(car_model_position);
            return this;
        }
    }

    @NamespaceName(name = "LLMImageGenerationLimit", namespace = "Template")
    public static class LLMImageGenerationLimit implements InstructionPayload {
        @Required
        private String title;
        @Required
        private String description;
        private Optional<Image> icon;
        private Optional<BackgroundColor> background_color;
        private Optional<Launcher> launcher;
        /**
         * This field shares its name with the one in LLMImageGeneration, but the list holds
         * LLMImageOfflineMessage entries, whose codes come from LLMImageOfflineCode rather than
         * LLMImageScenesCode.
         */
        private Optional<List<LLMImageOfflineMessage>> scenes_message;
        private Optional<Image> cp_image;
        private Optional<List<String>> prompts;
        private Optional<String> painting_hits;
        private Optional<String> paint_success_hits;
        private Optional<String> paint_fail_hits;

        /**
         * The optional fields are initialised here, not at declaration, so every constructor needs
         * to go through this one.
         */
        public LLMImageGenerationLimit() {
            icon = Optional.EMPTY;
            background_color = Optional.EMPTY;
            launcher = Optional.EMPTY;
            scenes_message = Optional.EMPTY;
            cp_image = Optional.EMPTY;
            prompts = Optional.EMPTY;
            painting_hits = Optional.EMPTY;
            paint_success_hits = Optional.EMPTY;
            paint_fail_hits = Optional.EMPTY;
        }

        public LLMImageGenerationLimit(String title, String description) {
            // Runs the no-argument constructor first, because the optional fields only become
            // EMPTY there.
            this();
            this.title = title;
            this.description = description;
        }

        @Required
        public String getTitle() {
            return title;
        }

        @Required
        public LLMImageGenerationLimit setTitle(String title) {
            this.title = title;
            return this;
        }

        @Required
        public String getDescription() {
            return description;
        }

        @Required
        public LLMImageGenerationLimit setDescription(String description) {
            this.description = description;
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public LLMImageGenerationLimit setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        public LLMImageGenerationLimit setBackgroundColor(BackgroundColor background_color) {
            this.background_color = Optional.of(background_color);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public LLMImageGenerationLimit setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Optional<List<LLMImageOfflineMessage>> getScenesMessage() {
            return scenes_message;
        }

        public LLMImageGenerationLimit setScenesMessage(List<LLMImageOfflineMessage> scenes_message) {
            this.scenes_message = Optional.of(scenes_message);
            return this;
        }

        public Optional<Image> getCpImage() {
            return cp_image;
        }

        public LLMImageGenerationLimit setCpImage(Image cp_image) {
            this.cp_image = Optional.of(cp_image);
            return this;
        }

        public Optional<List<String>> getPrompts() {
            return prompts;
        }

        public LLMImageGenerationLimit setPrompts(List<String> prompts) {
            this.prompts = Optional.of(prompts);
            return this;
        }

        public Optional<String> getPaintingHits() {
            return painting_hits;
        }

        public LLMImageGenerationLimit setPaintingHits(String painting_hits) {
            this.painting_hits = Optional.of(painting_hits);
            return this;
        }

        public Optional<String> getPaintSuccessHits() {
            return paint_success_hits;
        }

        public LLMImageGenerationLimit setPaintSuccessHits(String paint_success_hits) {
            this.paint_success_hits = Optional.of(paint_success_hits);
            return this;
        }

        public Optional<String> getPaintFailHits() {
            return paint_fail_hits;
        }

        public LLMImageGenerationLimit setPaintFailHits(String paint_fail_hits) {
            this.paint_fail_hits = Optional.of(paint_fail_hits);
            return this;
        }
    }

    @NamespaceName(name = "LLMImageCarModelRecover", namespace = "Template")
    public static class LLMImageCarModelRecover implements InstructionPayload {
        public LLMImageCarModelRecover() {
        }
    }

    @NamespaceName(name = "LLMDocumentCard", namespace = "Template")
    public static class LLMDocumentCard implements InstructionPayload {
        private Optional<Image> image;
        private Optional<String> name;
        private Optional<String> size;

        /**
         * The optional fields start as EMPTY only through this constructor, so any new constructor
         * must call this().
         */
        public LLMDocumentCard() {
            image = Optional.EMPTY;
            // Both fields have the type Optional<String>, which is what lets one EMPTY assignment
            // serve both.
            name = size = Optional.EMPTY;
        }

        public Optional<Image> getImage() {
            return image;
        }

        public LLMDocumentCard setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        public Optional<String> getName() {
            return name;
        }

        public LLMDocumentCard setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        public Optional<String> getSize() {
            return size;
        }

        public LLMDocumentCard setSize(String size) {
            this.size = Optional.of(size);
            return this;
        }
    }
}
