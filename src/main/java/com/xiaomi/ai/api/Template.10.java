package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import d0.i_2;

import java.util.List;
import x0.r_2;

public class Template {

    public static class Title {
        /**
         * The unchecked cast only retypes the single static EMPTY constant to this field's element
         * type, so every unset optional field in this file holds that same value.
         */
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        @Required
        private String main_title;
        @Required
        private String sub_title;

        public Title() {
        }

        /**
         * Fills only the two required fields; the launcher stays EMPTY until setLauncher is
         * called.
         */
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
         * Returns this so calls can be chained; a second call replaces the earlier launcher.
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

    /**
     * home_win and away_win are primitives, so an instance from the no-arg constructor reports 0.0
     * for both, and an unset rate cannot be told apart from an explicit 0.0. Only draw can be
     * absent.
     */
    public static class PredictRate {
        @Required
        private double home_win;
        @Required
        private double away_win;
        private Optional<Double> draw = (Optional<Double>) Optional.EMPTY;

        public PredictRate() {
        }

        public PredictRate(double home_win, double away_win) {
            this.home_win = home_win;
            this.away_win = away_win;
        }

        @Required
        public double getAwayWin() {
            return away_win;
        }

        public Optional<Double> getDraw() {
            return draw;
        }

        @Required
        public double getHomeWin() {
            return home_win;
        }

        @Required
        public PredictRate setAwayWin(double away_win) {
            this.away_win = away_win;
            return this;
        }

        /**
         * The double is boxed to a Double before it is wrapped, so getDraw yields
         * Optional<Double>.
         */
        public PredictRate setDraw(double draw) {
            this.draw = Optional.of(draw);
            return this;
        }

        @Required
        public PredictRate setHomeWin(double home_win) {
            this.home_win = home_win;
            return this;
        }
    }

    /**
     * sources is kept by reference: the list given to the constructor or to setSources is the very
     * object getSources returns, so later changes the caller makes to it show up here.
     */
    public static class Image {
        private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.EMPTY;
        @Required
        private String description;
        @Required
        private List<ImageSource> sources;

        public Image() {
        }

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

    /**
     * 定制屏幕背景
     */
    public static class CustomBackground {
        /**
         * A primitive boolean, so an object from the no-arg constructor reads as false rather than
         * as unset.
         */
        @Required
        private boolean dark_mode;
        private Optional<BackgroundColor> background_color = (Optional<BackgroundColor>) Optional.EMPTY;

        public CustomBackground() {
        }

        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.of(backgroundColor);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }
    }

    /**
     * Each constant carries an explicit id, and getId returns that id rather than the position.
     * Keep existing ids fixed when adding or reordering constants; here they match declaration
     * order only because they were written that way.
     */
    public enum MessageSendType {
        @i_2
        SINGLE(0), // 默认
        GROUP(1);

        private int id;

        MessageSendType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MessageSendDeviceType {
        @i_2
        FAMILY(0), // 默认
        PERSONAL(1);

        private int id;

        MessageSendDeviceType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids run 0 to 4 in declaration order. A new category needs its own unused id, not one taken
     * from its position.
     */
    public enum MessageSendDeviceCategory {
        @i_2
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
            return id;
        }
    }

    /**
     * 消息推送模版
     */
    @NamespaceName(name = "Message", namespace = "Template")
    public static class Message implements InstructionPayload {
        private Optional<String> asr_text = (Optional<String>) Optional.EMPTY;
        private Optional<String> room_name = (Optional<String>) Optional.EMPTY;
        private Optional<String> device_name = (Optional<String>) Optional.EMPTY;
        private Optional<String> home_name = (Optional<String>) Optional.EMPTY;
        private Optional<String> home_id = (Optional<String>) Optional.EMPTY;
        private Optional<String> room_id = (Optional<String>) Optional.EMPTY;
        @Required
        private MessageSendType send_type;
        @Required
        private MessageSendDeviceType send_device_type;
        @Required
        private MessageSendDeviceCategory send_device_category;
        /**
         * family_avatar and personal_avatar are independent: either, both or neither may be
         * present.
         */
        private Optional<Image> family_avatar = (Optional<Image>) Optional.EMPTY;
        private Optional<Image> personal_avatar = (Optional<Image>) Optional.EMPTY;
        private Optional<String> sender_device_id = (Optional<String>) Optional.EMPTY;
        private Optional<String> id = (Optional<String>) Optional.EMPTY;

        public Message() {

        }

        /**
         * Sets all three required enums at once; a null argument is stored as given.
         */
        public Message(MessageSendType send_type, MessageSendDeviceType send_device_type, MessageSendDeviceCategory send_device_category) {
            this.send_type = send_type;
            this.send_device_type = send_device_type;
            this.send_device_category = send_device_category;
        }

        public Optional<String> getAsrText() {
            return asr_text;
        }

        public Optional<String> getDeviceName() {
            return device_name;
        }

        public Optional<Image> getFamilyAvatar() {
            return family_avatar;
        }

        public Optional<String> getHomeId() {
            return home_id;
        }

        public Optional<String> getHomeName() {
            return home_name;
        }

        public Optional<String> getId() {
            return id;
        }

        public Optional<Image> getPersonalAvatar() {
            return personal_avatar;
        }

        public Optional<String> getRoomId() {
            return room_id;
        }

        public Optional<String> getRoomName() {
            return room_name;
        }

        @Required
        public MessageSendDeviceCategory getSendDeviceCategory() {
            return send_device_category;
        }

        @Required
        public MessageSendDeviceType getSendDeviceType() {
            return send_device_type;
        }

        @Required
        public MessageSendType getSendType() {
            return send_type;
        }

        public Optional<String> getSenderDeviceId() {
            return sender_device_id;
        }

        public Message setAsrText(String asr_text) {
            this.asr_text = Optional.of(asr_text);
            return this;
        }

        public Message setDeviceName(String device_name) {
            this.device_name = Optional.of(device_name);
            return this;
        }

        public Message setFamilyAvatar(Image family_avatar) {
            this.family_avatar = Optional.of(family_avatar);
            return this;
        }

        public Message setHomeId(String home_id) {
            this.home_id = Optional.of(home_id);
            return this;
        }

        public Message setHomeName(String home_name) {
            this.home_name = Optional.of(home_name);
            return this;
        }

        public Message setId(String id) {
            this.id = Optional.of(id);
            return this;
        }

        public Message setPersonalAvatar(Image personal_avatar) {
            this.personal_avatar = Optional.of(personal_avatar);
            return this;
        }

        public Message setRoomId(String room_id) {
            this.room_id = Optional.of(room_id);
            return this;
        }

        public Message setRoomName(String room_name) {
            this.room_name = Optional.of(room_name);
            return this;
        }

        @Required
        public Message setSendDeviceCategory(MessageSendDeviceCategory send_device_category) {
            this.send_device_category = send_device_category;
            return this;
        }

        @Required
        public Message setSendDeviceType(MessageSendDeviceType send_device_type) {
            this.send_device_type = send_device_type;
            return this;
        }

        @Required
        public Message setSendType(MessageSendType send_type) {
            this.send_type = send_type;
            return this;
        }

        public Message setSenderDeviceId(String sender_device_id) {
            this.sender_device_id = Optional.of(sender_device_id);
            return this;
        }
    }

    /**
     * Menstruation 经期记录
     */
    @NamespaceName(name = "Menstruation", namespace = "Template")
    public static class Menstruation implements InstructionPayload {
        /**
         * operation_type and items are required; skill_icon and intent may stay EMPTY.
         */
        private Optional<Image> skill_icon = (Optional<Image>) Optional.EMPTY;
        @Required
        private ApplicationSettings.MenstruationOperationType operation_type;
        @Required
        private List<ApplicationSettings.MenstrualPeriod> items;
        private Optional<Launcher> intent = (Optional<Launcher>) Optional.EMPTY;

        public Menstruation() {
        }

        /**
         * items is stored by reference, not copied, so the caller's list and this payload share
         * the same elements.
         */
        public Menstruation(ApplicationSettings.MenstruationOperationType operation_type, List<ApplicationSettings.MenstrualPeriod> items) {
            this.operation_type = operation_type;
            this.items = items;
        }

        public Optional<Launcher> getIntent() {
            return intent;
        }

        @Required
        public List<ApplicationSettings.MenstrualPeriod> getItems() {
            return items;
        }

        @Required
        public ApplicationSettings.MenstruationOperationType getOperationType() {
            return operation_type;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Menstruation setIntent(Launcher intent) {
            this.intent = Optional.of(intent);
            return this;
        }

        @Required
        public Menstruation setItems(List<ApplicationSettings.MenstrualPeriod> items) {
            this.items = items;
            return this;
        }

        @Required
        public Menstruation setOperationType(ApplicationSettings.MenstruationOperationType operation_type) {
            this.operation_type = operation_type;
            return this;
        }

        public Menstruation setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }
    }

    /**
     * UNKNOWN uses -1, so getId differs from ordinal() for every constant here; ADD has ordinal 1
     * but id 0. Code that maps ids must go through getId.
     */
    public enum MemoryModifyType {
        @i_2
        UNKNOWN(-1),
        ADD(0),
        UPDATE(1);

        private int id;

        MemoryModifyType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Same layout as MemoryModifyType: UNKNOWN is -1 and the real categories start at 0, so each
     * id equals ordinal() minus one, e.g. KNOWLEDGE has ordinal 3 and id 2.
     */
    public enum MemoryCategory {
        @i_2
        UNKNOWN(-1),
        ABOUT_ME(0), // 关于我
        TOPIC(1), // 关于感兴趣的话题
        KNOWLEDGE(2); // 关于知识

        private int id;

        MemoryCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * MemoryUse：用于使用个性化记忆
     */
    @NamespaceName(name = "MemoryUse", namespace = "Template")
    public static class MemoryUse implements InstructionPayload {
        /**
         * The only field, and it is required. An object from the no-arg constructor holds null
         * content until setContent runs.
         */
        @Required
        private String content;

        public MemoryUse() {

        }

        public MemoryUse(String content) {
            this.content = content;
        }

        @Required
        public String getContent() {
            return content;
        }

        @Required
        public MemoryUse setContent(String content){
            this.content = content;
            return this;
        }
    }

    /**
     * type and content are required; the other seven fields are optional and independent of each
     * other. modify_type is its own optional field, so an unset modify type is EMPTY, not
     * MemoryModifyType.UNKNOWN.
     */
    public static class MemoryBaseInfo {
        @Required
        private MemoryCategory type;
        @Required
        private String content;
        private Optional<Long> create_time = (Optional<Long>) Optional.EMPTY;
        private Optional<String> memory_id = (Optional<String>) Optional.EMPTY;
        private Optional<Boolean> l4_tag = (Optional<Boolean>) Optional.EMPTY;
        private Optional<String> secondary_category = (Optional<String>) Optional.EMPTY;
        private Optional<String> page_name = (Optional<String>) Optional.EMPTY;
        private Optional<r_2> soft_data = (Optional<r_2>) Optional.EMPTY;
        private Optional<MemoryModifyType> modify_type = (Optional<MemoryModifyType>) Optional.EMPTY;

        public MemoryBaseInfo() {

        }

        /**
         * Sets only the two required fields; all optional fields stay EMPTY.
         */
        public MemoryBaseInfo(MemoryCategory type, String content) {
            this.type = type;
            this.content = content;
        }

        @Required
        public String getContent() {
            return content;
        }

        public Optional<Long> getCreateTime() {
            return create_time;
        }

        public Optional<String> getMemoryId() {
            return memory_id;
        }

        public Optional<MemoryModifyType> getModifyType() {
            return modify_type;
        }

        public Optional<String> getPageName() {
            return page_name;
        }

        public Optional<String> getSecondaryCategory() {
            return secondary_category;
        }

        public Optional<r_2> getSoftData() {
            return soft_data;
        }

        @Required
        public MemoryCategory getType() {
            return type;
        }

        /**
         * Named like a boolean getter but returns Optional<Boolean>; an absent value is distinct
         * from a present false.
         */
        public Optional<Boolean> isL4Tag() {
            return l4_tag;
        }

        @Required
        public MemoryBaseInfo setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * The long is boxed to Long before it is wrapped; this class does not fix the unit of the
         * time.
         */
        public MemoryBaseInfo setCreateTime(long create_time) {
            this.create_time = Optional.of(create_time);
            return this;
        }

        /**
         * The parameter is named tag, but it writes l4_tag.
         */
        public MemoryBaseInfo setL4Tag(boolean tag) {
            this.l4_tag = Optional.of(tag);
            return this;
        }

        public MemoryBaseInfo setMemoryId(String memory_id) {
            this.memory_id = Optional.of(memory_id);
            return this;
        }

        /**
         * The parameter is named type, but it writes modify_type and leaves the required type
         * field as it was.
         */
        public MemoryBaseInfo setModifyType(MemoryModifyType type) {
            this.modify_type = Optional.of(type);
            return this;
        }

        public MemoryBaseInfo setPageName(String page_name) {
            this.page_name = Optional.of(page_name);
            return this;
        }

        /**
         * Writes secondary_category only; the required type is unchanged.
         */
        public MemoryBaseInfo setSecondaryCategory(String category) {
            this.secondary_category = Optional.of(category);
            return this;
        }

        public MemoryBaseInfo setSoftData(r_2 soft_data) {
            this.soft_data = Optional.of(soft_data);
            return this;
        }

        @Required
        public MemoryBaseInfo setType(MemoryCategory type) {
            this.type = type;
            return this;
        }
    }

    /**
     * MemoryUpdate：用于个性化记忆更新
     */
    @NamespaceName(name = "MemoryUpdate", namespace = "Template")
    public static class MemoryUpdate implements InstructionPayload {
        /**
         * Required, and kept by reference like the other lists in this file.
         */
        @Required
        private List<MemoryBaseInfo> memory_base_infos;
        /**
         * Absent is distinct from false: setIsFull(false) makes the value present, and isFull then
         * returns a present false.
         */
        private Optional<Boolean> is_full = (Optional<Boolean>) Optional.EMPTY;

        public MemoryUpdate() {

        }

        public MemoryUpdate(List<MemoryBaseInfo> memory_base_infos) {
            this.memory_base_infos = memory_base_infos;
        }

        @Required
        public List<MemoryBaseInfo> getMemoryBaseInfos() {
            return memory_base_infos;
        }

        public Optional<Boolean> isFull() {
            return is_full;
        }

        public MemoryUpdate setIsFull(boolean is_full) {
            this.is_full = Optional.of(is_full);
            return this;
        }

        @Required
        public MemoryUpdate setMemoryBaseInfos(List<MemoryBaseInfo> memory_base_infos){
            this.memory_base_infos = memory_base_infos;
            return this;
        }
    }

    /**
     * item_id and text are required; audio, image and create_time are optional and each can be set
     * on its own.
     */
    public static class MemoItem {
        @Required
        private String item_id;
        @Required
        private String text;
        private Optional<AudioPlayer.Stream> audio = (Optional<AudioPlayer.Stream>) Optional.EMPTY;
        private Optional<Image> image = (Optional<Image>) Optional.EMPTY;
        private Optional<Long> create_time = (Optional<Long>) Optional.EMPTY;

        public MemoItem() {
        }

        public MemoItem(String item_id, String text) {
            this.item_id = item_id;
            this.text = text;
        }

        public Optional<AudioPlayer.Stream> getAudio() {
            return audio;
        }

        public Optional<Long> getCreateTime() {
            return create_time;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public String getItemId() {
            return item_id;
        }

        @Required
        public String getText() {
            return text;
        }

        public MemoItem setAudio(AudioPlayer.Stream audio) {
            this.audio = Optional.of(audio);
            return this;
        }

        /**
         * The long is boxed to Long before it is wrapped, as in MemoryBaseInfo.setCreateTime.
         */
        public MemoItem setCreateTime(long create_time) {
            this.create_time = Optional.of(create_time);
            return this;
        }

        public MemoItem setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        @Required
        public MemoItem setItemId(String item_id) {
            this.item_id = item_id;
            return this;
        }

        @Required
        public MemoItem setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * 备忘录草稿页
     */
    @NamespaceName(name = "MemoDraftPanel", namespace = "Template")
    public static class MemoDraftPanel implements InstructionPayload {

    }

    /**
     * 备忘录page
     */
    @NamespaceName(name = "Memo", namespace = "Template")
    public static class Memo implements InstructionPayload {
        /**
         * title, skill_icon and items are required; background and display may stay EMPTY.
         */
        @Required
        private Title title; // 标题
        @Required
        private Image skill_icon; // app图标
        @Required
        private List<MemoItem> items; // 备忘
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY; // 背景
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;

        public Memo() {
        }

        /**
         * Sets only the three required fields. The items list is shared with the caller, not
         * copied.
         */
        public Memo(Title title, Image skill_icon, List<MemoItem> items) {
            this.title = title;
            this.skill_icon = skill_icon;
            this.items = items;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<MemoItem> getItems() {
            return items;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public Memo setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public Memo setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public Memo setItems(List<MemoItem> items) {
            this.items = items;
            return this;
        }

        @Required
        public Memo setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public Memo setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Holds a required list of Match entries and a required skill icon; background and display are
     * optional, with the same types as in Memo.
     */
    @NamespaceName(name = "MatchUp", namespace = "Template")
    @Deprecated
    public static class MatchUp implements InstructionPayload {
        @Required
        private List<Match> data;
        @Required
        private Image skill_icon;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;

        public MatchUp() {

        }

        public MatchUp(List<Match> data, Image skill_icon) {
            this.data = data;
            this.skill_icon = skill_icon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        @Required
        public List<Match> getData() {
            return data;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public MatchUp setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        @Required
        public MatchUp setData(List<Match> data) {
            this.data = data;
            return this;
        }

        public MatchUp setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public MatchUp setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }
    }

    /**
     * team1 and team2 are both required. status and score are free-form optional strings, not
     * typed values.
     */
    public static class MatchSchedule {
        @Required
        private Team team1;
        @Required
        private Team team2;
        private Optional<String> status = (Optional<String>) Optional.EMPTY;
        private Optional<String> score = (Optional<String>) Optional.EMPTY;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        public MatchSchedule() {
        }

        public MatchSchedule(Team team1, Team team2) {
            this.team1 = team1;
            this.team2 = team2;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getScore() {
            return score;
        }

        public Optional<String> getStatus() {
            return status;
        }

        @Required
        public Team getTeam1() {
            return team1;
        }

        @Required
        public Team getTeam2() {
            return team2;
        }

        public MatchSchedule setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public MatchSchedule setScore(String score) {
            this.score = Optional.of(score);
            return this;
        }

        public MatchSchedule setStatus(String status) {
            this.status = Optional.of(status);
            return this;
        }

        @Required
        public MatchSchedule setTeam1(Team team1) {
            this.team1 = team1;
            return this;
        }

        @Required
        public MatchSchedule setTeam2(Team team2) {
            this.team2 = team2;
            return this;
        }
    }

    /**
     * title and schedule are required; more_link, predict_rate and button_link can each be absent
     * on its own.
     */
    public static class Match {
        @Required
        private Title title;
        private Optional<MoreLink> more_link = (Optional<MoreLink>) Optional.EMPTY;
        private Optional<PredictRate> predict_rate = (Optional<PredictRate>) Optional.EMPTY;
        private Optional<Button> button_link = (Optional<Button>) Optional.EMPTY;
        @Required
        private MatchSchedule schedule;

        public Match() {
        }

        public Match(Title title, MatchSchedule schedule) {
            this.title = title;
            this.schedule = schedule;
        }

        public Optional<Button> getButtonLink() {
            return button_link;
        }

        public Optional<MoreLink> getMoreLink() {
            return more_link;
        }

        public Optional<PredictRate> getPredictRate() {
            return predict_rate;
        }

        @Required
        public MatchSchedule getSchedule() {
            return schedule;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        /**
         * The parameter is named button, but it writes button_link.
         */
        public Match setButtonLink(Button button) {
            this.button_link = Optional.of(button);
            return this;
        }

        public Match setMoreLink(MoreLink more_link) {
            this.more_link = Optional.of(more_link);
            return this;
        }

        public Match setPredictRate(PredictRate predict_rate) {
            this.predict_rate = Optional.of(predict_rate);
            return this;
        }

        @Required
        public Match setSchedule(MatchSchedule schedule) {
            this.schedule = schedule;
            return this;
        }

        @Required
        public Match setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    // 机器翻译
    public static class MachineTranslation {
        /**
         * The translated text and its audio URL are both required; ph_symbol and word_meaning may
         * each be absent.
         */
        @Required
        private String trans_text;
        @Required
        private String trans_text_audio_url;
        private Optional<String> ph_symbol = (Optional<String>) Optional.EMPTY; // 拼音与音标、句子拼音
        private Optional<String> word_meaning = (Optional<String>) Optional.EMPTY; // 单个单词释义

        public MachineTranslation() {
        }

        /**
         * Sets only the two required strings; ph_symbol and word_meaning stay EMPTY until their
         * setters are called.
         */
        public MachineTranslation(String trans_text, String trans_text_audio_url) {
            this.trans_text = trans_text;
            this.trans_text_audio_url = trans_text_audio_url;
        }

        public Optional<String> getPhSymbol() {
            return ph_symbol;
        }

        @Required
        public String getTransText() {
            return trans_text;
        }

        @Required
        public String getTransTextAudioUrl() {
            return trans_text_audio_url;
        }

        public Optional<String> getWordMeaning() {
            return word_meaning;
        }

        public MachineTranslation setPhSymbol(String ph_symbol) {
            this.ph_symbol = Optional.of(ph_symbol);
            return this;
        }

        @Required
        public MachineTranslation setTransText(String trans_text) {
            this.trans_text = trans_text;
            return this;
        }

        @Required
        public MachineTranslation setTransTextAudioUrl(String trans_text_audio_url) {
            this.trans_text_audio_url = trans_text_audio_url;
            return this;
        }

        public MachineTranslation setWordMeaning(String word_meaning) {
            this.word_meaning = Optional.of(word_meaning);
            return this;
        }
    }
}
