package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;
import json.JsonObject2;

public class Template {

    /**
     * One key/value pair. A Person carries a list of these in its optional metas member.
     */
    public static class PersonMeta {
        /**
         * 元数据key
         */
        @Required
        public String getMetaKey() {
            return this.meta_key;
        }
        @Required
        private String meta_key;

        /**
         * Each setter stores its value and returns this, so calls can be chained, e.g. new
         * PersonMeta().setMetaKey(k).setMetaValue(v).
         */
        @Required
        public PersonMeta setMetaKey(String meta_key) {
            this.meta_key = meta_key;
            return this;
        }

        /**
         * 元数据value
         */
        @Required
        public String getMetaValue() {
            return this.meta_value;
        }
        @Required
        private String meta_value;

        @Required
        public PersonMeta setMetaValue(String meta_value) {
            this.meta_value = meta_value;
            return this;
        }

        public PersonMeta() {
        }

        /**
         * Covers both required fields, so the object is complete after this call.
         */
        public PersonMeta(String meta_key, String meta_value) {
            this.meta_key = meta_key;
            this.meta_value = meta_value;
        }
    }

    public static class Image {
        /**
         * 图片说明
         */
        @Required
        public String getDescription() {
            return this.description;
        }
        @Required
        private String description;

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        public Optional<ImageLauncher> getLauncher() {
            return this.launcher;
        }
        /**
         * Optional members start as the shared Optional.EMPTY, cast to the member's element type.
         * The cast is unchecked, and it compiles only because an empty value holds no element. The
         * getter returns that empty value until the setter runs. There is no method to clear a
         * member back to empty once it has been set.
         */
        private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.EMPTY;

        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public List<ImageSource> getSources() {
            return this.sources;
        }
        @Required
        private List<ImageSource> sources;

        @Required
        public Image setSources(List<ImageSource> sources) {
            // The list is kept by reference, not copied. Later changes the caller makes to the
            // same list appear in this object.
            this.sources = sources;
            return this;
        }

        public Image() {
        }

        /**
         * Covers the two required fields. launcher stays empty until setLauncher is called.
         */
        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }
    }

    public static class ErrorDetail {
        /**
         * 错误语音地址
         */
        public Optional<String> getAudioUrl() {
            return this.audio_url;
        }
        private Optional<String> audio_url = (Optional<String>) Optional.EMPTY;

        public ErrorDetail setAudioUrl(String audio_url) {
            this.audio_url = Optional.of(audio_url);
            return this;
        }

        /**
         * 提示文本
         */
        @Required
        public String getDescription() {
            return this.description;
        }
        @Required
        private String description;

        @Required
        public ErrorDetail setDescription(String description) {
            this.description = description;
            return this;
        }

        public ErrorDetail() {
        }

        /**
         * Sets only the required description. audio_url stays empty until setAudioUrl is called.
         */
        public ErrorDetail(String description) {
            this.description = description;
        }
    }

    public static class CineasteWithTag {
        @Required
        public Cineaste getCineaste() {
            return this.cineaste;
        }
        @Required
        private Cineaste cineaste;

        @Required
        public CineasteWithTag setCineaste(Cineaste cineaste) {
            this.cineaste = cineaste;
            return this;
        }

        /**
         * 别名标签
         */
        @Required
        public List<Video.VideoSearchTags> getTags() {
            return this.tags;
        }
        @Required
        private List<Video.VideoSearchTags> tags;

        @Required
        public CineasteWithTag setTags(List<Video.VideoSearchTags> tags) {
            this.tags = tags;
            return this;
        }

        public CineasteWithTag() {
        }

        /**
         * Both members are required. Each entry in tags belongs to this one cineaste.
         */
        public CineasteWithTag(Cineaste cineaste, List<Video.VideoSearchTags> tags) {
            this.cineaste = cineaste;
            this.tags = tags;
        }
    }

    public static class Cineaste {
        /**
         * cineaste名称
         */
        @Required
        public String getName() {
            return this.name;
        }
        @Required
        private String name;

        @Required
        public Cineaste setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * cineaste唯一ID
         */
        @Required
        public String getId() {
            return this.id;
        }
        @Required
        private String id;

        @Required
        public Cineaste setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * 艺人头像
         */
        @Required
        public Image getAvatar() {
            return this.avatar;
        }
        @Required
        private Image avatar;

        @Required
        public Cineaste setAvatar(Image avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * 元数据id, 非必填
         */
        public Optional<String> getMetaId() {
            return this.meta_id;
        }
        private Optional<String> meta_id = (Optional<String>) Optional.EMPTY;

        public Cineaste setMetaId(String meta_id) {
            this.meta_id = Optional.of(meta_id);
            return this;
        }

        public Cineaste() {
        }

        /**
         * name and id are both Strings, so their order is not checked by the compiler. meta_id
         * stays empty here.
         */
        public Cineaste(String name, String id, Image avatar) {
            this.name = name;
            this.id = id;
            this.avatar = avatar;
        }
    }

    /**
     * The wire id is kept apart from the ordinal. UNKNOWN has ordinal 0 but id -1, SONG_SEARCH has
     * ordinal 1 but id 0, and so on up to OTHER with ordinal 5 and id 4. Anything that maps a
     * number to a constant must compare against getId(), not ordinal(). Adding a constant in the
     * middle shifts every later ordinal but leaves the ids alone.
     */
    public enum QueryType {
        @DefaultValue
        /**
         * 未知
         */
        UNKNOWN(-1),
        /**
         * 歌曲检索
         */
        SONG_SEARCH(0),
        /**
         * 歌曲推荐
         */
        SONG_RECOMMENDATION(1),
        /**
         * 标签检索
         */
        TAG_SEARCH(2),
        /**
         * 歌手检索
         */
        ARTIST_SEARCH(3),
        /**
         * 其他
         */
        OTHER(4);

        /**
         * Set only by the constructor and never changed afterwards. Each constant's id is fixed by
         * the number in its declaration.
         */
        private int id;

        private QueryType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * The name and namespace in this annotation are plain strings. Renaming the Java class does
     * not change them, and changing them does not rename the class.
     */
    @NamespaceName(name = "PersonDisambiguation", namespace = "Template")
    public static class PersonDisambiguation implements InstructionPayload {

        /**
         * 候选cineaste
         */
        @Required
        public List<CineasteWithTag> getCandidates() {
            return this.candidates;
        }
        @Required
        private List<CineasteWithTag> candidates;

        @Required
        public PersonDisambiguation setCandidates(List<CineasteWithTag> candidates) {
            this.candidates = candidates;
            return this;
        }

        /**
         * 实际命中的候选cineaste个数
         */
        @Required
        public int getHits() {
            return this.hits;
        }
        /**
         * A plain int, so it reads 0 after the no-arg constructor until setHits runs. Nothing here
         * ties it to candidates.size(). A payload with 5 candidates and hits 2 is accepted as is,
         * and so is hits 7 with an empty list.
         */
        @Required
        private int hits;

        @Required
        public PersonDisambiguation setHits(int hits) {
            this.hits = hits;
            return this;
        }

        public PersonDisambiguation() {
        }

        /**
         * The argument order is hits first, then candidates, which is the reverse of the
         * declaration order above.
         */
        public PersonDisambiguation(int hits, List<CineasteWithTag> candidates) {
            this.hits = hits;
            this.candidates = candidates;
        }
    }

    @NamespaceName(name = "PersonDetail", namespace = "Template")
    public static class PersonDetail implements InstructionPayload {
        /**
         * Cineaste信息
         */
        @Required
        public Cineaste getCineaste() {
            return this.cineaste;
        }
        @Required
        private Cineaste cineaste;

        @Required
        public PersonDetail setCineaste(Cineaste cineaste) {
            this.cineaste = cineaste;
            return this;
        }

        public PersonDetail() {
        }

        /**
         * Cineaste is the only member, so this constructor yields a complete payload.
         */
        public PersonDetail(Cineaste cineaste) {
            this.cineaste = cineaste;
        }
    }

    /**
     * Only name and desc are required. avatar, metas and display stay empty unless their setters
     * are called.
     */
    @NamespaceName(name = "Person", namespace = "Template")
    public static class Person implements InstructionPayload {
        /**
         * 头像图片
         */
        public Optional<Image> getAvatar() {
            return this.avatar;
        }
        private Optional<Image> avatar = (Optional<Image>) Optional.EMPTY;

        public Person setAvatar(Image avatar) {
            this.avatar = Optional.of(avatar);
            return this;
        }

        /**
         * 详情描述
         */
        @Required
        public String getDesc() {
            return this.desc;
        }
        @Required
        private String desc;

        @Required
        public Person setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * 姓名
         */
        @Required
        public String getName() {
            return this.name;
        }
        @Required
        private String name;

        @Required
        public Person setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 元数据
         */
        public Optional<List<PersonMeta>> getMetas() {
            return this.metas;
        }
        private Optional<List<PersonMeta>> metas = (Optional<List<PersonMeta>>) Optional.EMPTY;

        /**
         * The list is wrapped as passed and not copied. An empty list gives a present but empty
         * Optional, which differs from never calling this setter.
         */
        public Person setMetas(List<PersonMeta> metas) {
            this.metas = Optional.of(metas);
            return this;
        }

        /**
         * 显示配置
         */
        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;

        public Person setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public Person() {
        }

        /**
         * The order is name, then desc, even though desc is declared first. Both are Strings, so
         * mixing them up compiles.
         */
        public Person(String name, String desc) {
            this.name = name;
            this.desc = desc;
        }
    }

    public static class PathTarget {
        /**
         * 路径名称
         */
        @Required
        public String getName() {
            return this.name;
        }
        @Required
        private String name;

        @Required
        public PathTarget setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 路径id
         */
        @Required
        public String getId() {
            return this.id;
        }
        @Required
        private String id;

        @Required
        public PathTarget setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public String getAction() {
            return this.action;
        }
        @Required
        private String action;

        @Required
        public PathTarget setAction(String action) {
            this.action = action;
            return this;
        }

        /**
         * 目标包名
         */
        @Required
        public String getPkgName() {
            return this.pkg_name;
        }
        @Required
        private String pkg_name;

        @Required
        public PathTarget setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        /**
         * 目标路径文本
         */
        @Required
        public String getText() {
            return this.text;
        }
        @Required
        private String text;

        @Required
        public PathTarget setText(String text) {
            this.text = text;
            return this;
        }

        public PathTarget() {
        }

        /**
         * All five arguments are Strings, and a wrong order compiles silently. Keep name, id,
         * action, pkg_name, text in this order at every call site.
         */
        public PathTarget(String name, String id, String action, String pkg_name, String text) {
            this.name = name;
            this.id = id;
            this.action = action;
            this.pkg_name = pkg_name;
            this.text = text;
        }
    }

    public static class PathJumpEventRequestInfo {
        /**
         * 事件请求uri
         */
        @Required
        public String getUri() {
            return this.uri;
        }
        @Required
        private String uri;

        @Required
        public PathJumpEventRequestInfo setUri(String uri) {
            this.uri = uri;
            return this;
        }

        /**
         * 事件触发通知技能名称
         */
        @Required
        public String getLocalSkillName() {
            return this.local_skill_name;
        }
        @Required
        private String local_skill_name;

        @Required
        public PathJumpEventRequestInfo setLocalSkillName(String local_skill_name) {
            this.local_skill_name = local_skill_name;
            return this;
        }

        /**
         * 包名（可选）
         */
        public Optional<String> getPkgName() {
            return this.pkg_name;
        }
        private Optional<String> pkg_name = (Optional<String>) Optional.EMPTY;

        public PathJumpEventRequestInfo setPkgName(String pkg_name) {
            this.pkg_name = Optional.of(pkg_name);
            return this;
        }

        /**
         * 接口标识（可选）
         */
        public Optional<String> getIdentifier() {
            return this.identifier;
        }
        private Optional<String> identifier = (Optional<String>) Optional.EMPTY;

        public PathJumpEventRequestInfo setIdentifier(String identifier) {
            this.identifier = Optional.of(identifier);
            return this;
        }

        public PathJumpEventRequestInfo() {
        }

        /**
         * uri comes before local_skill_name. Both are Strings. pkg_name and identifier stay empty
         * unless set later.
         */
        public PathJumpEventRequestInfo(String uri, String local_skill_name) {
            this.uri = uri;
            this.local_skill_name = local_skill_name;
        }
    }

    /**
     * paths and target are required. description, launcher and the event request info are
     * optional.
     */
    @NamespaceName(name = "PathJump", namespace = "Template")
    public static class PathJump implements InstructionPayload {
        /**
         * 路径列表
         */
        @Required
        public List<PathItem> getPaths() {
            return this.paths;
        }
        @Required
        private List<PathItem> paths;

        @Required
        public PathJump setPaths(List<PathItem> paths) {
            this.paths = paths;
            return this;
        }

        /**
         * 目标路径
         */
        @Required
        public PathTarget getTarget() {
            return this.target;
        }
        @Required
        private PathTarget target;

        @Required
        public PathJump setTarget(PathTarget target) {
            this.target = target;
            return this;
        }

        /**
         * 描述文本
         */
        public Optional<String> getDescription() {
            return this.description;
        }
        private Optional<String> description = (Optional<String>) Optional.EMPTY;

        public PathJump setDescription(String description) {
            this.description = Optional.of(description);
            return this;
        }

        /**
         * launcher 控制
         */
        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        public PathJump setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Optional<PathJumpEventRequestInfo> getPathJumpEventRequestInfo() {
            return this.pathJumpEventRequestInfo;
        }
        private Optional<PathJumpEventRequestInfo> pathJumpEventRequestInfo =
                (Optional<PathJumpEventRequestInfo>) Optional.EMPTY;

        public PathJump setPathJumpEventRequestInfo(PathJumpEventRequestInfo pathJumpEventRequestInfo) {
            this.pathJumpEventRequestInfo = Optional.of(pathJumpEventRequestInfo);
            return this;
        }

        public PathJump() {
        }

        /**
         * Sets only the two required members. The three optional members stay empty.
         */
        public PathJump(List<PathItem> paths, PathTarget target) {
            this.paths = paths;
            this.target = target;
        }
    }

    public static class PathItem {
        /**
         * 路径名称
         */
        @Required
        public String getName() {
            return this.name;
        }
        @Required
        private String name;

        @Required
        public PathItem setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 图标url
         */
        public Optional<String> getIcon() {
            return this.icon;
        }
        private Optional<String> icon = (Optional<String>) Optional.EMPTY;

        public PathItem setIcon(String icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * 本项id
         */
        public Optional<String> getId() {
            return this.id;
        }
        private Optional<String> id = (Optional<String>) Optional.EMPTY;

        public PathItem setId(String id) {
            this.id = Optional.of(id);
            return this;
        }

        public PathItem() {
        }

        /**
         * name is the only required member. icon and id stay empty here.
         */
        public PathItem(String name) {
            this.name = name;
        }
    }

    @NamespaceName(name = "OralExamination", namespace = "Template")
    public static class OralExamination implements InstructionPayload {
        /**
         * 界面结果
         */
        @Required
        public JsonObject2 getResult() {
            // The result is passed through as a raw JsonObject2. This class imposes no structure
            // on its contents.
            return this.result;
        }
        @Required
        private JsonObject2 result;

        @Required
        public OralExamination setResult(JsonObject2 result) {
            this.result = result;
            return this;
        }

        public OralExamination() {
        }

        public OralExamination(JsonObject2 result) {
            this.result = result;
        }
    }

    /**
     * Holds one required ErrorDetail for each of three separate error cases. No case falls back to
     * another: each slot is read on its own through its getter.
     */
    public static class OnError {
        @Required
        public ErrorDetail getVersionTooLow() {
            return this.version_too_low;
        }
        @Required
        private ErrorDetail version_too_low;

        @Required
        public OnError setVersionTooLow(ErrorDetail version_too_low) {
            this.version_too_low = version_too_low;
            return this;
        }

        @Required
        public ErrorDetail getNotInstalled() {
            return this.not_installed;
        }
        @Required
        private ErrorDetail not_installed;

        @Required
        public OnError setNotInstalled(ErrorDetail not_installed) {
            this.not_installed = not_installed;
            return this;
        }

        @Required
        public ErrorDetail getUnknown() {
            return this.unknown;
        }
        @Required
        private ErrorDetail unknown;

        @Required
        public OnError setUnknown(ErrorDetail unknown) {
            this.unknown = unknown;
            return this;
        }

        public OnError() {
        }

        /**
         * All three arguments are ErrorDetail, so swapping two of them still compiles and sends
         * the wrong message for that case. The order is version_too_low, not_installed, unknown.
         */
        public OnError(ErrorDetail version_too_low, ErrorDetail not_installed, ErrorDetail unknown) {
            this.version_too_low = version_too_low;
            this.not_installed = not_installed;
            this.unknown = unknown;
        }
    }

    /**
     * All five members are required, including the int auto_play_len. The no-arg constructor
     * leaves the references null and the count at 0.
     */
    public static class MusicEntity {
        /**
         * audioItems音频数据的Provider
         */
        @Required
        public AudioProvider getProvider() {
            return this.provider;
        }
        @Required
        private AudioProvider provider;

        @Required
        public MusicEntity setProvider(AudioProvider provider) {
            this.provider = provider;
            return this;
        }

        /**
         * 自动连续播放的资源个数
         */
        @Required
        public int getAutoPlayLen() {
            return this.auto_play_len;
        }
        /**
         * A plain int that reads 0 until set, through the no-arg constructor. Nothing here checks
         * it against audio_items.size(), so a value of 3 with ten items, or 12 with ten items, is
         * stored unchanged.
         */
        @Required
        private int auto_play_len;

        @Required
        public MusicEntity setAutoPlayLen(int auto_play_len) {
            this.auto_play_len = auto_play_len;
            return this;
        }

        /**
         * 需要播放的音频列表
         */
        @Required
        public List<AudioInfo> getAudioItems() {
            return this.audio_items;
        }
        @Required
        private List<AudioInfo> audio_items;

        @Required
        public MusicEntity setAudioItems(List<AudioInfo> audio_items) {
            this.audio_items = audio_items;
            return this;
        }

        /**
         * app配置
         */
        @Required
        public AppEntity getApp() {
            return this.app;
        }
        @Required
        private AppEntity app;

        @Required
        public MusicEntity setApp(AppEntity app) {
            this.app = app;
            return this;
        }

        /**
         * skill自定义icon
         */
        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }
        @Required
        private Image skill_icon;

        @Required
        public MusicEntity setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        public MusicEntity() {
        }

        /**
         * Sets every required member in one call. The order is provider, auto_play_len,
         * audio_items, app, skill_icon.
         */
        public MusicEntity(AudioProvider provider, int auto_play_len, List<AudioInfo> audio_items, AppEntity app,
                Image skill_icon) {
            this.provider = provider;
            this.auto_play_len = auto_play_len;
            this.audio_items = audio_items;
            this.app = app;
            this.skill_icon = skill_icon;
        }
    }

    /**
     * group is the only required member. Every other member is optional and stays empty until its
     * setter runs.
     */
    @NamespaceName(name = "Music", namespace = "Template")
    public static class Music implements InstructionPayload {
        /**
         * 列表循环设置
         */
        public Optional<String> getLoopMode() {
            return this.loop_mode;
        }
        private Optional<String> loop_mode = (Optional<String>) Optional.EMPTY;

        public Music setLoopMode(String loop_mode) {
            this.loop_mode = Optional.of(loop_mode);
            return this;
        }

        /**
         * 背景图配置
         */
        public Optional<CustomBackground> getBackground() {
            return this.background;
        }
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;

        public Music setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        /**
         * 通用字段
         */
        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        public Music setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * 通用字段
         */
        public Optional<Title> getTitle() {
            return this.title;
        }
        private Optional<Title> title = (Optional<Title>) Optional.EMPTY;

        public Music setTitle(Title title) {
            this.title = Optional.of(title);
            return this;
        }

        /**
         * 播放内容组
         */
        @Required
        public List<MusicEntity> getGroup() {
            // Each MusicEntity in the group brings its own provider, items and app settings.
            return this.group;
        }
        @Required
        private List<MusicEntity> group;

        @Required
        public Music setGroup(List<MusicEntity> group) {
            this.group = group;
            return this;
        }

        /**
         * query类型信息
         */
        public Optional<QueryType> getQueryType() {
            return this.query_type;
        }
        private Optional<QueryType> query_type = (Optional<QueryType>) Optional.EMPTY;

        /**
         * If this setter is never called the member stays empty. That is not the same as holding
         * QueryType.UNKNOWN.
         */
        public Music setQueryType(QueryType query_type) {
            this.query_type = Optional.of(query_type);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;

        public Music setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public Optional<Common.MultiExecutionSequences> getSecondaries() {
            return this.secondaries;
        }
        private Optional<Common.MultiExecutionSequences> secondaries =
                (Optional<Common.MultiExecutionSequences>) Optional.EMPTY;

        public Music setSecondaries(Common.MultiExecutionSequences secondaries) {
            this.secondaries = Optional.of(secondaries);
            return this;
        }

        public Music() {
        }

        /**
         * Sets only group. loop_mode, background, launcher, title, query_type, display and
         * secondaries stay empty.
         */
        public Music(List<MusicEntity> group) {
            this.group = group;
        }
    }

    @NamespaceName(name = "MultiAddressCard", namespace = "Template")
    public static class MultiAddressCard implements InstructionPayload {
        /**
         * Required list of addresses. The list is stored as given and not copied.
         */
        @Required
        public List<AutoController.AddressItem> getAddress() {
            return this.address;
        }
        @Required
        private List<AutoController.AddressItem> address;

        @Required
        public MultiAddressCard setAddress(List<AutoController.AddressItem> address) {
            this.address = address;
            return this;
        }

        public MultiAddressCard() {
        }

        public MultiAddressCard(List<AutoController.AddressItem> address) {
            this.address = address;
        }
    }

    /**
     * 动作跳转按钮
     */
    public static class MoreLink {
        /**
         * 动作按钮的标题
         */
        @Required
        public Title getTitle() {
            return this.title;
        }
        @Required
        private Title title;

        @Required
        public MoreLink setTitle(Title title) {
            this.title = title;
            return this;
        }

        /**
         * 动作按钮的 launcher
         */
        @Required
        public Launcher getLauncher() {
            return this.launcher;
        }
        @Required
        private Launcher launcher;

        @Required
        public MoreLink setLauncher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }

        public MoreLink() {
        }

        /**
         * Both members are required, and this constructor sets both.
         */
        public MoreLink(Title title, Launcher launcher) {
            this.title = title;
            this.launcher = launcher;
        }
    }

    /**
     * 场景Card模板数据结构
     */
    @NamespaceName(name = "MiotScenes", namespace = "Template")
    public static class MiotScenes implements InstructionPayload {
        /**
         * 回复tts
         */
        @Required
        public String getTts() {
            return this.tts;
        }
        @Required
        private String tts;

        @Required
        public MiotScenes setTts(String tts) {
            this.tts = tts;
            return this;
        }

        /**
         * 场景操作结果
         */
        @Required
        public ScenesOperateResult getScenesOperateResult() {
            return this.scenes_operate_result;
        }
        @Required
        private ScenesOperateResult scenes_operate_result;

        @Required
        public MiotScenes setScenesOperateResult(ScenesOperateResult scenes_operate_result) {
            this.scenes_operate_result = scenes_operate_result;
            return this;
        }

        /**
         * 执行场景后的状态 section
         */
        public Optional<MiotRichStatus> getMiotRichStatus() {
            return this.miot_rich_status;
        }
        private Optional<MiotRichStatus> miot_rich_status = (Optional<MiotRichStatus>) Optional.EMPTY;

        public MiotScenes setMiotRichStatus(MiotRichStatus miot_rich_status) {
            this.miot_rich_status = Optional.of(miot_rich_status);
            return this;
        }

        public MiotScenes() {
        }

        /**
         * Sets the two required members. miot_rich_status stays empty unless setMiotRichStatus is
         * called.
         */
        public MiotScenes(String tts, ScenesOperateResult scenes_operate_result) {
            this.tts = tts;
            this.scenes_operate_result = scenes_operate_result;
        }
    }

    /**
     * 状态富媒体
     */
    public static class MiotRichStatus {
        /**
         * 状态名，示例 ：已开， 已关
         */
        @Required
        public String getLabel() {
            return this.label;
        }
        @Required
        private String label;

        @Required
        public MiotRichStatus setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * 状态码
         */
        @Required
        public MiotRichStatusCode getCode() {
            return this.code;
        }
        @Required
        private MiotRichStatusCode code;

        @Required
        public MiotRichStatus setCode(MiotRichStatusCode code) {
            this.code = code;
            return this;
        }

        /**
         * tag中 label 的颜色， #ffffff
         */
        @Required
        public String getLabelColor() {
            // Held as a colour string, as in the example above. Nothing in this class checks the
            // format.
            return this.label_color;
        }
        @Required
        private String label_color;

        @Required
        public MiotRichStatus setLabelColor(String label_color) {
            this.label_color = label_color;
            return this;
        }

        /**
         * tag中标签的背景颜色 ， #000000
         */
        @Required
        public String getLabelBgColor() {
            return this.label_bg_color;
        }
        @Required
        private String label_bg_color;

        @Required
        public MiotRichStatus setLabelBgColor(String label_bg_color) {
            this.label_bg_color = label_bg_color;
            return this;
        }

        public MiotRichStatus() {
        }

        /**
         * label_color and label_bg_color sit next to each other and are both Strings, so a swap is
         * not caught by the compiler.
         */
        public MiotRichStatus(String label, MiotRichStatusCode code, String label_color, String label_bg_color) {
            this.label = label;
            this.code = code;
            this.label_color = label_color;
            this.label_bg_color = label_bg_color;
        }
    }
}
