package com.xiaomi.ai.api;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

/**
 * Definition of Template
 */
public class Template {

    public static class Image {
        @Required
        private String description;
        /**
         * Every optional field in these classes starts as the single static Optional.empty value,
         * cast unchecked to the field's type. All unset fields of all instances therefore refer to
         * that same object. A new Image reports no launcher until setLauncher is called.
         */
        private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.empty;
        @Required
        private List<ImageSource> sources;

        public Image() {
        }

        /**
         * The list is kept as passed, not copied. Later changes the caller makes to it show up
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

        /**
         * The argument is wrapped with Optional.of. No method puts the field back to empty, so
         * once a launcher is set it stays present for the life of the object.
         */
        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * Like every setter in these classes, this returns this so that calls can be chained.
         */
        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
    }

    /**
     * Each id is set explicitly and differs from ordinal(). VERTICAL has ordinal 1 but id 0, and
     * UNKNOWN has ordinal 0 but id -1. Use getId() rather than ordinal() whenever the numeric
     * value is needed, and keep ids unique when adding members.
     */
    public enum DirectionDef {
        @DefaultValue
        UNKNOWN(-1),
        /**
         * 竖向
         */
        VERTICAL(0),
        /**
         * 横向
         */
        HORIZONTAL(1);
        private int id;

        DirectionDef(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * 卡片显示模式 UNKNOWN = -1, SMALL = 0; //小卡 FULL = 1; //全卡
     */
    public enum DisplayMode {
        /**
         * This follows the same layout as DirectionDef. SMALL has ordinal 1 and id 0, and FULL has
         * ordinal 2 and id 1, which matches the class comment above.
         */
        @DefaultValue
        UNKNOWN(-1),
        SMALL(0),
        FULL(1);
        private int id;

        DisplayMode(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum DisplayControlType {
        /**
         * Ordinals and ids are offset here as well. DISAPPEAR_BY_FIRST_AUDIO_FINISHED has ordinal
         * 2 but id 1, so compare ids, not ordinals.
         */
        @DefaultValue
        UNKNOWN(-1),
        DISAPPEAR_BY_TTS_FINISHED(0), //tts 播报完毕后消失
        DISAPPEAR_BY_FIRST_AUDIO_FINISHED(1); //第一个音频播放完毕后消失
        private int id;

        DisplayControlType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public static class Title {
        @Required
        private String main_title;
        @Required
        private String sub_title;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.empty;

        /**
         * This leaves main_title and sub_title null until they are set.
         */
        public Title() {
        }

        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getMainTitle() {
            return main_title;
        }

        @Required
        public String getSubTitle() {
            return sub_title;
        }

        /**
         * Once set, the launcher cannot be cleared back to empty.
         */
        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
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

    public static class ForeignDictionarySentence {
        @Required
        private String chinese_sentence;
        @Required
        private String foreign_sentence;

        public ForeignDictionarySentence() {
        }

        /**
         * The arguments come foreign sentence first and Chinese sentence second, the reverse of
         * the field order. Both are String, so swapping them still compiles and silently exchanges
         * the two texts.
         */
        public ForeignDictionarySentence(String foreign_sentence, String chinese_sentence) {
            this.foreign_sentence = foreign_sentence;
            this.chinese_sentence = chinese_sentence;
        }

        @Required
        public String getChineseSentence() {
            return chinese_sentence;
        }

        @Required
        public String getForeignSentence() {
            return foreign_sentence;
        }

        @Required
        public ForeignDictionarySentence setChineseSentence(String chinese_sentence) {
            this.chinese_sentence = chinese_sentence;
            return this;
        }

        @Required
        public ForeignDictionarySentence setForeignSentence(String foreign_sentence) {
            this.foreign_sentence = foreign_sentence;
            return this;
        }
    }

    public static class ForeignDictionaryExampleSentence {
        @Required
        private String example_sentence_title;
        /**
         * The sentences list is stored by reference, just as the sources list in Image is.
         */
        @Required
        private List<Template.ForeignDictionarySentence> sentences;

        public ForeignDictionaryExampleSentence() {
        }

        public ForeignDictionaryExampleSentence(String example_sentence_title, List<Template.ForeignDictionarySentence> sentences) {
            this.example_sentence_title = example_sentence_title;
            this.sentences = sentences;
        }

        @Required
        public String getExampleSentenceTitle() {
            return example_sentence_title;
        }

        @Required
        public List<Template.ForeignDictionarySentence> getSentences() {
            return sentences;
        }

        @Required
        public Template.ForeignDictionaryExampleSentence setExampleSentenceTitle(String example_sentence_title) {
            this.example_sentence_title = example_sentence_title;
            return this;
        }

        @Required
        public Template.ForeignDictionaryExampleSentence setSentences(List<Template.ForeignDictionarySentence> sentences) {
            this.sentences = sentences;
            return this;
        }
    }

    public static class ForeignDictionaryWord {
        @Required
        private String word_name;
        private Optional<String> word_audio_url = (Optional<String>) Optional.empty;
        private Optional<List<String>> speech_interpretations = (Optional<List<String>>) Optional.empty;

        public ForeignDictionaryWord() {
        }

        public ForeignDictionaryWord(String word_name) {
            this.word_name = word_name;
        }

        public Optional<List<String>> getSpeechInterpretations() {
            return speech_interpretations;
        }

        public Optional<String> getWordAudioUrl() {
            return word_audio_url;
        }

        @Required
        public String getWordName() {
            return word_name;
        }

        public Template.ForeignDictionaryWord setSpeechInterpretations(List<String> speech_interpretations) {
            this.speech_interpretations = Optional.of(speech_interpretations);
            return this;
        }

        public Template.ForeignDictionaryWord setWordAudioUrl(String word_audio_url) {
            this.word_audio_url = Optional.of(word_audio_url);
            return this;
        }

        @Required
        public Template.ForeignDictionaryWord setWordName(String word_name) {
            this.word_name = word_name;
            return this;
        }
    }

    /**
     * Only word is required. example_sentence stays empty unless setExampleSentence is called.
     */
    public static class ForeignDictionaryWordTranslations {
        private Optional<ForeignDictionaryExampleSentence> example_sentence = (Optional<ForeignDictionaryExampleSentence>) Optional.empty;
        @Required
        private Template.ForeignDictionaryWord word;

        public ForeignDictionaryWordTranslations() {
        }

        public ForeignDictionaryWordTranslations(Template.ForeignDictionaryWord word) {
            this.word = word;
        }

        public Optional<ForeignDictionaryExampleSentence> getExampleSentence() {
            return example_sentence;
        }

        @Required
        public Template.ForeignDictionaryWord getWord() {
            return word;
        }

        public Template.ForeignDictionaryWordTranslations setExampleSentence(ForeignDictionaryExampleSentence example_sentence) {
            this.example_sentence = Optional.of(example_sentence);
            return this;
        }

        @Required
        public Template.ForeignDictionaryWordTranslations setWord(Template.ForeignDictionaryWord word) {
            this.word = word;
            return this;
        }
    }

    /**
     * The annotation binds this payload to name "DynamicDialogFlow" in namespace "Template".
     * Renaming the class leaves that pair unchanged, and editing the strings changes it.
     */
    @NamespaceName(name = "DynamicDialogFlow", namespace = "Template")
    public static class DynamicDialogFlow implements InstructionPayload {
        /**
         * skill_icon is the only required field. title may stay empty.
         */
        @Required
        private Image skill_icon;
        private Optional<Title> title = (Optional<Title>) Optional.empty;

        public DynamicDialogFlow() {
        }

        public DynamicDialogFlow(Image skill_icon) {
            this.skill_icon = skill_icon;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        @Required
        public DynamicDialogFlow setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        public DynamicDialogFlow setTitle(Title title) {
            this.title = Optional.of(title);
            return this;
        }
    }

    /**
     * This is bound to name "ForeignDictionary" in namespace "Template". description is required,
     * and word_translations may stay empty.
     */
    @NamespaceName(name = "ForeignDictionary", namespace = "Template")
    public static class ForeignDictionary implements InstructionPayload {
        @Required
        private String description;
        /**
         * When present, this holds the caller's list as given, without a copy.
         */
        private Optional<List<ForeignDictionaryWordTranslations>> word_translations = (Optional<List<ForeignDictionaryWordTranslations>>) Optional.empty;

        public ForeignDictionary() {
        }

        public ForeignDictionary(String description) {
            this.description = description;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public Optional<List<ForeignDictionaryWordTranslations>> getWordTranslations() {
            return word_translations;
        }

        @Required
        public Template.ForeignDictionary setDescription(String description) {
            this.description = description;
            return this;
        }

        public Template.ForeignDictionary setWordTranslations(List<Template.ForeignDictionaryWordTranslations> word_translations) {
            this.word_translations = Optional.of(word_translations);
            return this;
        }
    }

    /**
     * prompt, like and dislike_response are required and are set by the three-argument
     * constructor. like_response, dislike and dislike_reasons are optional and stay empty unless
     * their setters are called.
     */
    public static class FeedbackAttachment {
        @Required
        private String prompt;
        @Required
        private String like;
        private Optional<String> like_response = (Optional<String>) Optional.empty;
        @Required
        private String dislike_response;
        private Optional<String> dislike = (Optional<String>) Optional.empty;
        private Optional<List<String>> dislike_reasons = (Optional<List<String>>) Optional.empty;

        public FeedbackAttachment() {
        }

        /**
         * The argument order is prompt, like, dislike_response. All three are String, so a
         * misordered call still compiles.
         */
        public FeedbackAttachment(String prompt, String like, String dislike_response) {
            this.prompt = prompt;
            this.like = like;
            this.dislike_response = dislike_response;
        }

        public Optional<String> getDislike() {
            return dislike;
        }

        public Optional<List<String>> getDislikeReasons() {
            return dislike_reasons;
        }

        @Required
        public String getDislikeResponse() {
            return dislike_response;
        }

        @Required
        public String getLike() {
            return like;
        }

        public Optional<String> getLikeResponse() {
            return like_response;
        }

        @Required
        public String getPrompt() {
            return prompt;
        }

        public FeedbackAttachment setDislike(String dislike) {
            this.dislike = Optional.of(dislike);
            return this;
        }

        public FeedbackAttachment setDislikeReasons(List<String> dislike_reasons) {
            this.dislike_reasons = Optional.of(dislike_reasons);
            return this;
        }

        @Required
        public FeedbackAttachment setDislikeResponse(String dislike_response) {
            this.dislike_response = dislike_response;
            return this;
        }

        @Required
        public FeedbackAttachment setLike(String like) {
            this.like = like;
            return this;
        }

        public FeedbackAttachment setLikeResponse(String like_response) {
            this.like_response = Optional.of(like_response);
            return this;
        }

        @Required
        public FeedbackAttachment setPrompt(String prompt) {
            this.prompt = prompt;
            return this;
        }
    }

    /**
     * 反馈（好、差评）按钮
     */
    public static class Feedback {
        @Required
        private String prompt_text;             //提示文本
        @Required
        private String like_text;               //“好评”按钮文本
        private Optional<String> like_response_text = (Optional<String>) Optional.empty;     //“好评”反馈后文本回复
        @Required
        private String unlike_text;             //“差评”按钮文本
        private Optional<String> unlike_response_text = (Optional<String>) Optional.empty;   //“差评”反馈后文本回复

        public Feedback() {
        }

        /**
         * The argument order is prompt, like, unlike. All three are String, so a misordered call
         * still compiles.
         */
        public Feedback(String prompt_text, String like_text, String unlike_text) {
            this.prompt_text = prompt_text;
            this.like_text = like_text;
            this.unlike_text = unlike_text;
        }

        public Optional<String> getLikeResponseText() {
            return like_response_text;
        }

        @Required
        public String getLikeText() {
            return like_text;
        }

        @Required
        public String getPromptText() {
            return prompt_text;
        }

        public Optional<String> getUnlikeResponseText() {
            return unlike_response_text;
        }

        @Required
        public String getUnlikeText() {
            return unlike_text;
        }

        public Feedback setLikeResponseText(String like_response_text) {
            this.like_response_text = Optional.of(like_response_text);
            return this;
        }

        @Required
        public Feedback setLikeText(String like_text) {
            this.like_text = like_text;
            return this;
        }

        @Required
        public Feedback setPromptText(String prompt_text) {
            this.prompt_text = prompt_text;
            return this;
        }

        public Feedback setUnlikeResponseText(String unlike_response_text) {
            this.unlike_response_text = Optional.of(unlike_response_text);
            return this;
        }

        @Required
        public Feedback setUnlikeText(String unlike_text) {
            this.unlike_text = unlike_text;
            return this;
        }
    }

    /**
     * 卡片通用显示方式设置
     */
    public static class DisplayCommon {
        /**
         * Every field is optional, so a new DisplayCommon carries no settings at all.
         */
        private Optional<FullScreen> full_screen = (Optional<FullScreen>) Optional.empty;
        private Optional<DisplayMode> display_mode = (Optional<DisplayMode>) Optional.empty;
        /**
         * feedback is deprecated together with its getter and setter, but it can still be set and
         * read.
         */
        @Deprecated
        private Optional<Feedback> feedback = (Optional<Feedback>) Optional.empty;
        private Optional<Boolean> disable_close_on_click_outside = (Optional<Boolean>) Optional.empty;    //是否禁止点击外部区域（即卡片外部）关闭卡片
        private Optional<Boolean> replace_latest_card = (Optional<Boolean>) Optional.empty; //是否可替换最后一张卡片

        public DisplayCommon() {
        }

        public Optional<DisplayMode> getDisplayMode() {
            return display_mode;
        }

        @Deprecated
        public Optional<Feedback> getFeedback() {
            return feedback;
        }

        public Optional<FullScreen> getFullScreen() {
            return full_screen;
        }

        /**
         * This returns Optional<Boolean>, not boolean. Empty means the setter was never called,
         * which is a different state from a stored false.
         */
        public Optional<Boolean> isDisableCloseOnClickOutside() {
            return disable_close_on_click_outside;
        }

        public Optional<Boolean> isReplaceLatestCard() {
            return replace_latest_card;
        }

        /**
         * The primitive argument is boxed before wrapping, so null cannot be passed here.
         */
        public DisplayCommon setDisableCloseOnClickOutside(boolean disable_close_on_click_outside) {
            this.disable_close_on_click_outside = Optional.of(disable_close_on_click_outside);
            return this;
        }

        public DisplayCommon setDisplayMode(DisplayMode display_mode) {
            this.display_mode = Optional.of(display_mode);
            return this;
        }

        @Deprecated
        public DisplayCommon setFeedback(Feedback feedback) {
            this.feedback = Optional.of(feedback);
            return this;
        }

        public DisplayCommon setFullScreen(FullScreen full_screen) {
            this.full_screen = Optional.of(full_screen);
            return this;
        }

        /**
         * This also takes a primitive, so the stored value is always a present true or false once
         * called.
         */
        public DisplayCommon setReplaceLatestCard(boolean replace_latest_card) {
            this.replace_latest_card = Optional.of(replace_latest_card);
            return this;
        }
    }

    /**
     * 卡片显示定时器控制，用于控制卡片消失时的操作
     */
    public static class DisplayControl {
        private Optional<Integer> duration = (Optional<Integer>) Optional.empty;      //定时器延迟多久后处理消失操作
        private Optional<DisplayControlType> type = (Optional<DisplayControlType>) Optional.empty;      //消失类型

        public Optional<Integer> getDuration() {
            return duration;
        }

        public Optional<DisplayControlType> getType() {
            return type;
        }

        /**
         * duration is a plain int with no unit or range check here. Per the field comment, it is
         * the timer delay before the dismissal is handled. Zero or negative values are stored as
         * given.
         */
        public DisplayControl setDuration(int duration) {
            this.duration = Optional.of(duration);
            return this;
        }

        /**
         * Passing a value marked UNKNOWN stores it like any other member. The Optional is then
         * present even though the type carries id -1.
         */
        public DisplayControl setType(DisplayControlType type) {
            this.type = Optional.of(type);
            return this;
        }
    }

    /**
     * All four parts are optional and independent. Nothing here requires that any, or exactly one,
     * of them is set.
     */
    public static class DictionaryTranslation {
        private Optional<SynonymCardV2> synonym_card = (Optional<SynonymCardV2>) Optional.empty;
        private Optional<FullScreenTemplate.PartSimple> part_simple = (Optional<FullScreenTemplate.PartSimple>) Optional.empty;
        private Optional<FullScreenTemplate.WordDetail> word_detail = (Optional<FullScreenTemplate.WordDetail>) Optional.empty;
        private Optional<MachineTranslation> word_simple = (Optional<MachineTranslation>) Optional.empty;

        public DictionaryTranslation() {
        }

        public Optional<FullScreenTemplate.PartSimple> getPartSimple() {
            return part_simple;
        }

        public Optional<SynonymCardV2> getSynonymCard() {
            return synonym_card;
        }

        public Optional<FullScreenTemplate.WordDetail> getWordDetail() {
            return word_detail;
        }

        public Optional<MachineTranslation> getWordSimple() {
            return word_simple;
        }

        public DictionaryTranslation setPartSimple(FullScreenTemplate.PartSimple part_simple) {
            this.part_simple = Optional.of(part_simple);
            return this;
        }

        public DictionaryTranslation setSynonymCard(SynonymCardV2 synonym_card) {
            this.synonym_card = Optional.of(synonym_card);
            return this;
        }

        public DictionaryTranslation setWordDetail(FullScreenTemplate.WordDetail word_detail) {
            this.word_detail = Optional.of(word_detail);
            return this;
        }

        public DictionaryTranslation setWordSimple(MachineTranslation word_simple) {
            this.word_simple = Optional.of(word_simple);
            return this;
        }
    }

    /**
     * 嵌入式图文列表模板
     */
    public static class EmbeddedList {
        private Optional<Title> title = (Optional<Title>) Optional.empty;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.empty;
        @Required
        private DirectionDef direction;
        @Required
        private List<ListsItem> items;

        public EmbeddedList() {
        }

        /**
         * Items come before direction here, the reverse of the field order. The types differ, so a
         * swapped call fails to compile instead of passing silently.
         */
        public EmbeddedList(List<ListsItem> items, DirectionDef direction) {
            this.items = items;
            this.direction = direction;
        }

        @Required
        public DirectionDef getDirection() {
            return direction;
        }

        @Required
        public List<ListsItem> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        @Required
        public Template.EmbeddedList setDirection(DirectionDef direction) {
            this.direction = direction;
            return this;
        }

        @Required
        public Template.EmbeddedList setItems(List<ListsItem> items) {
            this.items = items;
            return this;
        }

        public Template.EmbeddedList setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Template.EmbeddedList setTitle(Title title) {
            this.title = Optional.of(title);
            return this;
        }
    }

    public static class EntityInfo {
        @Required
        private String id;

        public EntityInfo() {
        }

        public EntityInfo(String id) {
            this.id = id;
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public Template.EntityInfo setId(String id) {
            this.id = id;
            return this;
        }
    }

    public static class ErrorDetail {
        @Required
        private String description;
        private Optional<String> audio_url = (Optional<String>) Optional.empty;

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

        public Template.ErrorDetail setAudioUrl(String audio_url) {
            this.audio_url = Optional.of(audio_url);
            return this;
        }

        @Required
        public Template.ErrorDetail setDescription(String description) {
            this.description = description;
            return this;
        }
    }

    /**
     * 通用的事件请求信息
     */
    public static class EventRequestInfo {
        @Required
        private String namespace;
        @Required
        private String name;
        /**
         * id and file_id are optional. namespace and name are required and are set by the
         * constructor.
         */
        private Optional<String> id = (Optional<String>) Optional.empty;
        private Optional<String> file_id = (Optional<String>) Optional.empty;

        public EventRequestInfo() {
        }

        /**
         * The order is namespace, then name. Both are String, so swapping them compiles.
         */
        public EventRequestInfo(String namespace, String name) {
            this.namespace = namespace;
            this.name = name;
        }

        public Optional<String> getFileId() {
            return file_id;
        }

        public Optional<String> getId() {
            return id;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public String getNamespace() {
            return namespace;
        }

        public Template.EventRequestInfo setFileId(String file_id) {
            this.file_id = Optional.of(file_id);
            return this;
        }

        public Template.EventRequestInfo setId(String id) {
            this.id = Optional.of(id);
            return this;
        }

        @Required
        public Template.EventRequestInfo setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public Template.EventRequestInfo setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }
    }

    public static class FacilityLocation {
        @Required
        private String location;
        private Optional<Image> icon = (Optional<Image>) Optional.empty;

        public FacilityLocation() {
        }

        public FacilityLocation(String location) {
            this.location = location;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public String getLocation() {
            return location;
        }

        public Template.FacilityLocation setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        @Required
        public Template.FacilityLocation setLocation(String location) {
            this.location = location;
            return this;
        }
    }

    public static class FacilityTime {
        @Required
        private String time;
        private Optional<Image> icon = (Optional<Image>) Optional.empty;

        public FacilityTime() {
        }

        public FacilityTime(String time) {
            this.time = time;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public String getTime() {
            return time;
        }

        public Template.FacilityTime setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        @Required
        public Template.FacilityTime setTime(String time) {
            this.time = time;
            return this;
        }
    }

    /**
     * This is bound to name "FeedbackCard" in namespace "Template". Every field is optional, so an
     * instance from the empty constructor is complete.
     */
    @NamespaceName(name = "FeedbackCard", namespace = "Template")
    public static class FeedbackCard implements InstructionPayload {
        private Optional<Integer> module_id = (Optional<Integer>) Optional.empty;
        private Optional<String> module_name = (Optional<String>) Optional.empty;
        private Optional<String> package_name = (Optional<String>) Optional.empty;
        private Optional<String> source = (Optional<String>) Optional.empty;
        private Optional<Image> skill_icon = (Optional<Image>) Optional.empty;
        private Optional<AutoController.Position> sound_zone = (Optional<AutoController.Position>) Optional.empty;

        public FeedbackCard() {

        }

        public Optional<Integer> getModuleId() {
            return module_id;
        }

        public Optional<String> getModuleName() {
            return module_name;
        }

        public Optional<String> getPackageName() {
            return package_name;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<AutoController.Position> getSoundZone() {
            return sound_zone;
        }

        public Optional<String> getSource() {
            return source;
        }

        /**
         * The primitive int is boxed to Integer before wrapping. No range check is made.
         */
        public FeedbackCard setModuleId(int module_id) {
            this.module_id = Optional.of(module_id);
            return this;
        }

        public FeedbackCard setModuleName(String module_name) {
            this.module_name = Optional.of(module_name);
            return this;
        }

        public FeedbackCard setPackageName(String package_name) {
            this.package_name = Optional.of(package_name);
            return this;
        }

        public FeedbackCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

        public FeedbackCard setSoundZone(AutoController.Position sound_zone) {
            this.sound_zone = Optional.of(sound_zone);
            return this;
        }

        public FeedbackCard setSource(String source) {
            this.source = Optional.of(source);
            return this;
        }
    }

    /**
     * Only url is required. duration_in_ms, speed and interpolator stay empty unless they are set.
     */
    public static class EmojiConfig {
        @Required
        private String url;
        private Optional<Long> duration_in_ms = (Optional<Long>) Optional.empty;
        private Optional<Float> speed = (Optional<Float>) Optional.empty;
        private Optional<Integer> interpolator = (Optional<Integer>) Optional.empty;

        public EmojiConfig() {
        }

        public EmojiConfig(String url) {
            this.url = url;
        }

        public Optional<Long> getDurationInMs() {
            return duration_in_ms;
        }

        public Optional<Integer> getInterpolator() {
            return interpolator;
        }

        public Optional<Float> getSpeed() {
            return speed;
        }

        @Required
        public String getUrl() {
            return url;
        }

        /**
         * This takes a primitive long and stores it as given. Zero and negative values are not
         * rejected here.
         */
        public Template.EmojiConfig setDurationInMs(long duration_in_ms) {
            this.duration_in_ms = Optional.of(duration_in_ms);
            return this;
        }

        /**
         * interpolator is a plain int stored without any range check.
         */
        public Template.EmojiConfig setInterpolator(int interpolator) {
            this.interpolator = Optional.of(interpolator);
            return this;
        }

        /**
         * The float is stored as given. NaN, infinity and negative values are not rejected here.
         */
        public Template.EmojiConfig setSpeed(float speed) {
            this.speed = Optional.of(speed);
            return this;
        }

        @Required
        public Template.EmojiConfig setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
