package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotations.DefaultValue;

import java.util.List;

public class Template {
    public static class Image {
        public Image() {}

        /**
         * The two-argument constructor fills only the required parts, and launcher stays empty.
         */
        public Image(String description, List<Template.ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        /**
         * The unchecked cast reuses the one shared EMPTY instance for this element type. Every
         * Optional field in this file starts the same way, so a getter for an unset optional part
         * returns empty rather than null.
         */
        private Optional<Template.ImageLauncher> launcher = (Optional<Template.ImageLauncher>) Optional.EMPTY;
        public Optional<Template.ImageLauncher> getLauncher() { return this.launcher; }
        public Image setLauncher(Template.ImageLauncher value) {
            // Because of ofNullable, passing null resets the part to empty instead of storing
            // null. This is how a caller clears an optional part.
            this.launcher = Optional.ofNullable(value);
            return this;
        }

        @Required
        private String description;
        @Required
        public String getDescription() { return this.description; }
        @Required
        public Image setDescription(String value) {
            this.description = value;
            return this;
        }

        @Required
        private List<Template.ImageSource> sources;
        /**
         * Returns the stored list itself, not a copy. The constructor and the setter also keep the
         * caller's list reference, so later changes to that list show up in this Image.
         */
        @Required
        public List<Template.ImageSource> getSources() { return this.sources; }
        @Required
        public Image setSources(List<Template.ImageSource> value) {
            this.sources = value;
            return this;
        }
    }

    public static class CustomBackground {
        public CustomBackground() {}

        /**
         * The no-arg constructor leaves dark_mode false. Because the field is a primitive, that
         * state cannot be told apart from an explicit false.
         */
        public CustomBackground(boolean isDarkMode) {
            this.dark_mode = isDarkMode;
        }

        private Optional<Template.BackgroundColor> background_color = (Optional<Template.BackgroundColor>) Optional.EMPTY;
        public Optional<Template.BackgroundColor> getBackgroundColor() { return this.background_color; }
        public CustomBackground setBackgroundColor(Template.BackgroundColor value) {
            this.background_color = Optional.ofNullable(value);
            return this;
        }

        @Required
        private boolean dark_mode;
        @Required
        public boolean isDarkMode() { return this.dark_mode; }
        @Required
        public CustomBackground setDarkMode(boolean value) {
            this.dark_mode = value;
            return this;
        }
    }

    public static class AnimationConfig {
        public AnimationConfig() {}

        public AnimationConfig(String url) {
            this.url = url;
        }

        @Required
        private String url;
        @Required
        public String getUrl() { return this.url; }
        @Required
        public AnimationConfig setUrl(String value) {
            this.url = value;
            return this;
        }
    }

    /**
     * Align has only the implicit no-arg constructor. Both alignments start empty, neither is
     * required, and the values are free-form strings that are not checked here.
     */
    public static class Align {
        private Optional<String> h_align = (Optional<String>) Optional.EMPTY;
        public Optional<String> getHAlign() { return this.h_align; }
        public Align setHAlign(String value) {
            this.h_align = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> v_align = (Optional<String>) Optional.EMPTY;
        public Optional<String> getVAlign() { return this.v_align; }
        public Align setVAlign(String value) {
            this.v_align = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Use getId, not ordinal(), for the numeric value. UNKNOWN has ordinal 0 but id -1, and
     * DICTIONARY has ordinal 1 but id 0, so swapping one for the other shifts every value by one.
     * Reordering the constants changes their ordinals but not their ids.
     */
    public enum TranslationType {
        @DefaultValue
        UNKNOWN(-1),
        DICTIONARY(0),
        MACHINE(1);

        private int id;

        TranslationType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * The name and namespace pair identifies this payload type. Every InstructionPayload in this
     * file uses namespace "Template", with a name equal to the class's simple name. Renaming the
     * class leaves the annotation unchanged; only editing the annotation changes it.
     */
    @NamespaceName(name = "Translation", namespace = "Template")
    public static class Translation implements InstructionPayload {
        public Translation() {}

        public Translation(String srcText, String destText) {
            this.src_text = srcText;
            this.dest_text = destText;
        }

        private Optional<String> src_language = (Optional<String>) Optional.EMPTY;
        public Optional<String> getSrcLanguage() { return this.src_language; }
        public Translation setSrcLanguage(String value) {
            this.src_language = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> dest_language = (Optional<String>) Optional.EMPTY;
        public Optional<String> getDestLanguage() { return this.dest_language; }
        public Translation setDestLanguage(String value) {
            this.dest_language = Optional.ofNullable(value);
            return this;
        }

        @Required
        private String src_text;
        @Required
        public String getSrcText() { return this.src_text; }
        @Required
        public Translation setSrcText(String value) {
            this.src_text = value;
            return this;
        }

        @Required
        private String dest_text;
        @Required
        public String getDestText() { return this.dest_text; }
        @Required
        public Translation setDestText(String value) {
            this.dest_text = value;
            return this;
        }

        /**
         * type, dictionary and machine are set independently. Nothing here checks that a MACHINE
         * type comes with machine set, or that only one of dictionary and machine is present.
         */
        private Optional<Template.TranslationType> type = (Optional<Template.TranslationType>) Optional.EMPTY;
        public Optional<Template.TranslationType> getType() { return this.type; }
        public Translation setType(Template.TranslationType value) {
            this.type = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.DictionaryTranslation> dictionary = (Optional<Template.DictionaryTranslation>) Optional.EMPTY;
        public Optional<Template.DictionaryTranslation> getDictionary() { return this.dictionary; }
        public Translation setDictionary(Template.DictionaryTranslation value) {
            this.dictionary = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.MachineTranslation> machine = (Optional<Template.MachineTranslation>) Optional.EMPTY;
        public Optional<Template.MachineTranslation> getMachine() { return this.machine; }
        public Translation setMachine(Template.MachineTranslation value) {
            this.machine = Optional.ofNullable(value);
            return this;
        }
    }

    @NamespaceName(name = "TouchBar", namespace = "Template")
    public static class TouchBar implements InstructionPayload {
        public TouchBar() {}

        public TouchBar(Template.Title title, Template.Button button) {
            this.title = title;
            this.button = button;
        }

        private Optional<Template.Image> skill_icon = (Optional<Template.Image>) Optional.EMPTY;
        public Optional<Template.Image> getSkillIcon() { return this.skill_icon; }
        public TouchBar setSkillIcon(Template.Image value) {
            this.skill_icon = Optional.ofNullable(value);
            return this;
        }

        @Required
        private Template.Title title;
        @Required
        public Template.Title getTitle() { return this.title; }
        @Required
        public TouchBar setTitle(Template.Title value) {
            this.title = value;
            return this;
        }

        @Required
        private Template.Button button;
        @Required
        public Template.Button getButton() { return this.button; }
        @Required
        public TouchBar setButton(Template.Button value) {
            this.button = value;
            return this;
        }
    }

    @NamespaceName(name = "ToastStream", namespace = "Template")
    public static class ToastStream implements InstructionPayload {
        public ToastStream() {}

        public ToastStream(String markdownText) {
            this.markdown_text = markdownText;
        }

        @Required
        private String markdown_text;
        @Required
        public String getMarkdownText() { return this.markdown_text; }
        @Required
        public ToastStream setMarkdownText(String value) {
            this.markdown_text = value;
            return this;
        }
    }

    public enum ToastPosition {
        @DefaultValue
        UNKNOWN(-1),
        TOP(0);

        private int id;

        ToastPosition(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    @NamespaceName(name = "Toast", namespace = "Template")
    public static class Toast implements InstructionPayload {
        public Toast() {}

        public Toast(String text) {
            this.text = text;
        }

        @Required
        private String text;
        @Required
        public String getText() { return this.text; }
        @Required
        public Toast setText(String value) {
            this.text = value;
            return this;
        }

        private Optional<String> query = (Optional<String>) Optional.EMPTY;
        public Optional<String> getQuery() { return this.query; }
        public Toast setQuery(String value) {
            this.query = Optional.ofNullable(value);
            return this;
        }

        private Optional<Boolean> training = (Optional<Boolean>) Optional.EMPTY;
        public Optional<Boolean> isTraining() { return this.training; }
        /**
         * The setter takes a primitive boolean. Autoboxing always yields a non-null value, so
         * ofNullable never gives empty here: once set, training cannot be cleared through this
         * setter. The same holds for show_audio, not_display_in_float, not_display_in_full, home
         * and can_ui_back.
         */
        public Toast setTraining(boolean value) {
            this.training = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.Image> image = (Optional<Template.Image>) Optional.EMPTY;
        public Optional<Template.Image> getImage() { return this.image; }
        public Toast setImage(Template.Image value) {
            this.image = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.CustomBackground> background = (Optional<Template.CustomBackground>) Optional.EMPTY;
        public Optional<Template.CustomBackground> getBackground() { return this.background; }
        public Toast setBackground(Template.CustomBackground value) {
            this.background = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.DisplayCommon> display = (Optional<Template.DisplayCommon>) Optional.EMPTY;
        public Optional<Template.DisplayCommon> getDisplay() { return this.display; }
        public Toast setDisplay(Template.DisplayCommon value) {
            this.display = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.ToastPosition> position = (Optional<Template.ToastPosition>) Optional.EMPTY;
        public Optional<Template.ToastPosition> getPosition() { return this.position; }
        public Toast setPosition(Template.ToastPosition value) {
            this.position = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.EmojiConfig> emoji = (Optional<Template.EmojiConfig>) Optional.EMPTY;
        public Optional<Template.EmojiConfig> getEmoji() { return this.emoji; }
        public Toast setEmoji(Template.EmojiConfig value) {
            this.emoji = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.AnimationConfig> animation = (Optional<Template.AnimationConfig>) Optional.EMPTY;
        public Optional<Template.AnimationConfig> getAnimation() { return this.animation; }
        public Toast setAnimation(Template.AnimationConfig value) {
            this.animation = Optional.ofNullable(value);
            return this;
        }

        private Optional<Boolean> show_audio = (Optional<Boolean>) Optional.EMPTY;
        public Optional<Boolean> isShowAudio() { return this.show_audio; }
        public Toast setShowAudio(boolean value) {
            this.show_audio = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.ClickableText> clickable_text = (Optional<Template.ClickableText>) Optional.EMPTY;
        public Optional<Template.ClickableText> getClickableText() { return this.clickable_text; }
        public Toast setClickableText(Template.ClickableText value) {
            this.clickable_text = Optional.ofNullable(value);
            return this;
        }

        /**
         * An empty value and a present false are distinct states for these flags. A reader of
         * isNotDisplayInFloat or isNotDisplayInFull has to decide how to treat empty.
         */
        private Optional<Boolean> not_display_in_float = (Optional<Boolean>) Optional.EMPTY;
        public Optional<Boolean> isNotDisplayInFloat() { return this.not_display_in_float; }
        public Toast setNotDisplayInFloat(boolean value) {
            this.not_display_in_float = Optional.ofNullable(value);
            return this;
        }

        private Optional<Boolean> not_display_in_full = (Optional<Boolean>) Optional.EMPTY;
        public Optional<Boolean> isNotDisplayInFull() { return this.not_display_in_full; }
        public Toast setNotDisplayInFull(boolean value) {
            this.not_display_in_full = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.Image> logo = (Optional<Template.Image>) Optional.EMPTY;
        public Optional<Template.Image> getLogo() { return this.logo; }
        public Toast setLogo(Template.Image value) {
            this.logo = Optional.ofNullable(value);
            return this;
        }
    }

    public static class ToDoContent {
        public ToDoContent() {}

        public ToDoContent(String todo, String time) {
            this.todo = todo;
            this.time = time;
        }

        @Required
        private String todo;
        @Required
        public String getTodo() { return this.todo; }
        @Required
        public ToDoContent setTodo(String value) {
            this.todo = value;
            return this;
        }

        @Required
        private String time;
        @Required
        public String getTime() { return this.time; }
        @Required
        public ToDoContent setTime(String value) {
            this.time = value;
            return this;
        }
    }

    @NamespaceName(name = "ToDo", namespace = "Template")
    public static class ToDo implements InstructionPayload {
        public ToDo() {}

        public ToDo(Template.ToDoContent content, Template.Image skillIcon) {
            this.content = content;
            this.skill_icon = skillIcon;
        }

        @Required
        private Template.ToDoContent content;
        @Required
        public Template.ToDoContent getContent() { return this.content; }
        @Required
        public ToDo setContent(Template.ToDoContent value) {
            this.content = value;
            return this;
        }

        @Required
        private Template.Image skill_icon;
        @Required
        public Template.Image getSkillIcon() { return this.skill_icon; }
        @Required
        public ToDo setSkillIcon(Template.Image value) {
            this.skill_icon = value;
            return this;
        }

        private Optional<Template.Launcher> launcher = (Optional<Template.Launcher>) Optional.EMPTY;
        public Optional<Template.Launcher> getLauncher() { return this.launcher; }
        public ToDo setLauncher(Template.Launcher value) {
            this.launcher = Optional.ofNullable(value);
            return this;
        }
    }

    public static class Title {
        public Title() {}

        public Title(String mainTitle, String subTitle) {
            this.main_title = mainTitle;
            this.sub_title = subTitle;
        }

        private Optional<Template.Launcher> launcher = (Optional<Template.Launcher>) Optional.EMPTY;
        public Optional<Template.Launcher> getLauncher() { return this.launcher; }
        public Title setLauncher(Template.Launcher value) {
            this.launcher = Optional.ofNullable(value);
            return this;
        }

        @Required
        private String main_title;
        @Required
        public String getMainTitle() { return this.main_title; }
        @Required
        public Title setMainTitle(String value) {
            this.main_title = value;
            return this;
        }

        @Required
        private String sub_title;
        @Required
        public String getSubTitle() { return this.sub_title; }
        @Required
        public Title setSubTitle(String value) {
            this.sub_title = value;
            return this;
        }
    }

    public enum TimeType {
        @DefaultValue
        UNKNOWN(-1),
        DATE(0),
        TIME(1);

        private int id;

        TimeType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    @NamespaceName(name = "Time", namespace = "Template")
    public static class Time implements InstructionPayload {
        public Time() {}

        /**
         * Only type is required. date, time, week and the rest all start empty, and nothing here
         * ties which of them are set to whether type is DATE or TIME.
         */
        public Time(Template.TimeType type) {
            this.type = type;
        }

        private Optional<String> date = (Optional<String>) Optional.EMPTY;
        public Optional<String> getDate() { return this.date; }
        public Time setDate(String value) {
            this.date = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> festival = (Optional<String>) Optional.EMPTY;
        public Optional<String> getFestival() { return this.festival; }
        public Time setFestival(String value) {
            this.festival = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> week = (Optional<String>) Optional.EMPTY;
        public Optional<String> getWeek() { return this.week; }
        public Time setWeek(String value) {
            this.week = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> lunar = (Optional<String>) Optional.EMPTY;
        public Optional<String> getLunar() { return this.lunar; }
        public Time setLunar(String value) {
            this.lunar = Optional.ofNullable(value);
            return this;
        }

        @Required
        private Template.TimeType type;
        @Required
        public Template.TimeType getType() { return this.type; }
        @Required
        public Time setType(Template.TimeType value) {
            this.type = value;
            return this;
        }

        private Optional<Template.Launcher> launcher = (Optional<Template.Launcher>) Optional.EMPTY;
        public Optional<Template.Launcher> getLauncher() { return this.launcher; }
        public Time setLauncher(Template.Launcher value) {
            this.launcher = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> time = (Optional<String>) Optional.EMPTY;
        public Optional<String> getTime() { return this.time; }
        public Time setTime(String value) {
            this.time = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> period = (Optional<String>) Optional.EMPTY;
        public Optional<String> getPeriod() { return this.period; }
        public Time setPeriod(String value) {
            this.period = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.Image> icon = (Optional<Template.Image>) Optional.EMPTY;
        public Optional<Template.Image> getIcon() { return this.icon; }
        public Time setIcon(Template.Image value) {
            this.icon = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> location = (Optional<String>) Optional.EMPTY;
        public Optional<String> getLocation() { return this.location; }
        public Time setLocation(String value) {
            this.location = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.Image> skill_icon = (Optional<Template.Image>) Optional.EMPTY;
        public Optional<Template.Image> getSkillIcon() { return this.skill_icon; }
        public Time setSkillIcon(Template.Image value) {
            this.skill_icon = Optional.ofNullable(value);
            return this;
        }

        private Optional<String> three_level_intent_name = (Optional<String>) Optional.EMPTY;
        public Optional<String> getThreeLevelIntentName() { return this.three_level_intent_name; }
        public Time setThreeLevelIntentName(String value) {
            this.three_level_intent_name = Optional.ofNullable(value);
            return this;
        }

        /**
         * time_intention is the only part in this file whose type comes from Nlp rather than
         * Template.
         */
        private Optional<Nlp.TimeIntention> time_intention = (Optional<Nlp.TimeIntention>) Optional.EMPTY;
        public Optional<Nlp.TimeIntention> getTimeIntention() { return this.time_intention; }
        public Time setTimeIntention(Nlp.TimeIntention value) {
            this.time_intention = Optional.ofNullable(value);
            return this;
        }
    }

    public static class Team {
        public Team() {}

        /**
         * Team needs only a name. home is a tri-state: empty, true or false.
         */
        public Team(String name) {
            this.name = name;
        }

        private Optional<Template.Image> logo = (Optional<Template.Image>) Optional.EMPTY;
        public Optional<Template.Image> getLogo() { return this.logo; }
        public Team setLogo(Template.Image value) {
            this.logo = Optional.ofNullable(value);
            return this;
        }

        @Required
        private String name;
        @Required
        public String getName() { return this.name; }
        @Required
        public Team setName(String value) {
            this.name = value;
            return this;
        }

        private Optional<Template.Image> aux_image = (Optional<Template.Image>) Optional.EMPTY;
        public Optional<Template.Image> getAuxImage() { return this.aux_image; }
        public Team setAuxImage(Template.Image value) {
            this.aux_image = Optional.ofNullable(value);
            return this;
        }

        private Optional<Boolean> home = (Optional<Boolean>) Optional.EMPTY;
        public Optional<Boolean> isHome() { return this.home; }
        public Team setHome(boolean value) {
            this.home = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.Launcher> launcher = (Optional<Template.Launcher>) Optional.EMPTY;
        public Optional<Template.Launcher> getLauncher() { return this.launcher; }
        public Team setLauncher(Template.Launcher value) {
            this.launcher = Optional.ofNullable(value);
            return this;
        }
    }

    @NamespaceName(name = "TaskSummary", namespace = "Template")
    public static class TaskSummary implements InstructionPayload {
        public TaskSummary() {}

        public TaskSummary(String name) {
            this.name = name;
        }

        private Optional<String> description = (Optional<String>) Optional.EMPTY;
        public Optional<String> getDescription() { return this.description; }
        public TaskSummary setDescription(String value) {
            this.description = Optional.ofNullable(value);
            return this;
        }

        @Required
        private String name;
        @Required
        public String getName() { return this.name; }
        @Required
        public TaskSummary setName(String value) {
            this.name = value;
            return this;
        }

        private Optional<Template.Launcher> launcher = (Optional<Template.Launcher>) Optional.EMPTY;
        public Optional<Template.Launcher> getLauncher() { return this.launcher; }
        public TaskSummary setLauncher(Template.Launcher value) {
            this.launcher = Optional.ofNullable(value);
            return this;
        }

        private Optional<Template.Image> icon = (Optional<Template.Image>) Optional.EMPTY;
        public Optional<Template.Image> getIcon() { return this.icon; }
        public TaskSummary setIcon(Template.Image value) {
            this.icon = Optional.ofNullable(value);
            return this;
        }
    }

    public enum TaskLoadType {
        @DefaultValue
        REFRESH(0),
        APPEND(1),
        QUIT(2);

        private int id;

        TaskLoadType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public static class Task {
        public Task() {}

        /**
         * All four required parts come from the constructor, and can_ui_back stays empty. The
         * String id here is separate from the int getId of the enums.
         */
        public Task(String name, Template.Image icon, String id, Template.TaskLoadType loadType) {
            this.name = name;
            this.icon = icon;
            this.id = id;
            this.load_type = loadType;
        }

        @Required
        private String name;
        @Required
        public String getName() { return this.name; }
        @Required
        public Task setName(String value) {
            this.name = value;
            return this;
        }

        @Required
        private Template.Image icon;
        @Required
        public Template.Image getIcon() { return this.icon; }
        @Required
        public Task setIcon(Template.Image value) {
            this.icon = value;
            return this;
        }

        @Required
        private String id;
        @Required
        public String getId() { return this.id; }
        @Required
        public Task setId(String value) {
            this.id = value;
            return this;
        }

        private Optional<Boolean> can_ui_back = (Optional<Boolean>) Optional.EMPTY;
        public Optional<Boolean> isCanUiBack() { return this.can_ui_back; }
        public Task setCanUiBack(boolean value) {
            this.can_ui_back = Optional.ofNullable(value);
            return this;
        }

        @Required
        private Template.TaskLoadType load_type;
        @Required
        public Template.TaskLoadType getLoadType() { return this.load_type; }
        @Required
        public Task setLoadType(Template.TaskLoadType value) {
            this.load_type = value;
            return this;
        }
    }

    public static class TableTitle {
        public TableTitle() {}

        /**
         * TableTitle wraps a Title, so its required text itself needs both main_title and
         * sub_title. The image stays empty unless set.
         */
        public TableTitle(Template.Title text) {
            this.text = text;
        }

        private Optional<Template.Image> image = (Optional<Template.Image>) Optional.EMPTY;
        public Optional<Template.Image> getImage() { return this.image; }
        public TableTitle setImage(Template.Image value) {
            this.image = Optional.ofNullable(value);
            return this;
        }

        @Required
        private Template.Title text;
        @Required
        public Template.Title getText() { return this.text; }
        @Required
        public TableTitle setText(Template.Title value) {
            this.text = value;
            return this;
        }
    }

    public static class TableHeader {
        public TableHeader() {}

        public TableHeader(String text) {
            this.text = text;
        }

        @Required
        private String text;
        @Required
        public String getText() { return this.text; }
        @Required
        public TableHeader setText(String value) {
            this.text = value;
            return this;
        }

        /**
         * attributes is optional for each header. When present, it currently carries only an
         * Align.
         */
        private Optional<Template.TableAttribute> attributes = (Optional<Template.TableAttribute>) Optional.EMPTY;
        public Optional<Template.TableAttribute> getAttributes() { return this.attributes; }
        public TableHeader setAttributes(Template.TableAttribute value) {
            this.attributes = Optional.ofNullable(value);
            return this;
        }
    }

    public static class TableData {
        public TableData() {}

        /**
         * Both lists are stored as given. data is a list of inner lists of cells, and nothing here
         * checks that an inner list has as many cells as there are headers, or that either list is
         * non-empty.
         */
        public TableData(List<Template.TableHeader> headers, List<List<Template.TableCell>> data) {
            this.headers = headers;
            this.data = data;
        }

        @Required
        private List<Template.TableHeader> headers;
        @Required
        public List<Template.TableHeader> getHeaders() { return this.headers; }
        @Required
        public TableData setHeaders(List<Template.TableHeader> value) {
            this.headers = value;
            return this;
        }

        @Required
        private List<List<Template.TableCell>> data;
        /**
         * Returns the stored outer list, not a copy, so changes to it or to its inner lists show
         * up in this TableData.
         */
        @Required
        public List<List<Template.TableCell>> getData() { return this.data; }
        @Required
        public TableData setData(List<List<Template.TableCell>> value) {
            this.data = value;
            return this;
        }
    }

    public static class TableCell {
        public TableCell() {}

        public TableCell(String text) {
            this.text = text;
        }

        @Required
        private String text;
        @Required
        public String getText() { return this.text; }
        @Required
        public TableCell setText(String value) {
            this.text = value;
            return this;
        }

        private Optional<Template.Image> image = (Optional<Template.Image>) Optional.EMPTY;
        public Optional<Template.Image> getImage() { return this.image; }
        public TableCell setImage(Template.Image value) {
            this.image = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * TableAttribute has only the implicit constructor. With align unset, the attribute carries
     * nothing.
     */
    public static class TableAttribute {
        private Optional<Template.Align> align = (Optional<Template.Align>) Optional.EMPTY;
        public Optional<Template.Align> getAlign() { return this.align; }
        public TableAttribute setAlign(Template.Align value) {
            this.align = Optional.ofNullable(value);
            return this;
        }
    }

}
