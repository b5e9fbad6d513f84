package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.util.List;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.xiaomi.ai.api.intent.domain.Device;

/**
 * Defines data structures related to {@code Template} namespace.
 */
public class Template {

    /**
     * A generic description of the title card.
     */
    public static class Title {
        /**
         * main_title and sub_title are required but are null after the no-arg constructor until
         * they are set; nothing in this class checks them. Field names keep the schema spelling
         * quoted in the accessor comments.
         */
        @Required
        private String main_title;
        @Required
        private String sub_title;
        /**
         * Optional fields start as the shared absent value, cast unchecked to the field's type.
         * Once setLauncher is called the field holds Optional.of(...), and no method in this class
         * returns it to absent.
         */
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.absent;

        public Title() {
        }

        /**
         * Both parameters are String: the first is stored as main_title and the second as
         * sub_title, so argument order matters.
         */
        public Title(
                String main_title,
                String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        /**
         * Get data item of field: {@code ?Launcher launcher}
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * Get data item of field: {@code string main_title}
         */
        @Required
        public String getMainTitle() {
            return main_title;
        }

        /**
         * Get data item of field: {@code string sub_title}
         */
        @Required
        public String getSubTitle() {
            return sub_title;
        }

        /**
         * Set data item of field {@code ?Launcher launcher}
         */
        public Title setLauncher(Launcher launcher) {
            // Wraps the argument, so getLauncher() no longer returns the absent value after this
            // call.
            this.launcher = Optional.of(launcher);
            // Returns this so calls can be chained after a constructor.
            return this;
        }

        /**
         * Set data item of field {@code string main_title}
         */
        @Required
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        /**
         * Set data item of field {@code string sub_title}
         */
        @Required
        public Title setSubTitle(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }
    }

    /**
     * Describe the pronunciation of words.
     */
    public static class Pronunciation {
        /**
         * The constructor and setText store the caller's list reference as given. Later changes to
         * that list show through getText().
         */
        @Required
        private List<String> text;
        /**
         * url stays absent unless setUrl is called.
         */
        private Optional<String> url = (Optional<String>) Optional.absent;

        public Pronunciation() {
        }

        public Pronunciation(List<String> text) {
            this.text = text;
        }

        /**
         * Get data item of field: {@code array[string] text}
         */
        @Required
        public List<String> getText() {
            return text;
        }

        /**
         * Get data item of field: {@code ?string url}
         */
        public Optional<String> getUrl() {
            return url;
        }

        /**
         * Set data item of field {@code array[string] text}
         */
        @Required
        public Pronunciation setText(List<String> text) {
            this.text = text;
            return this;
        }

        /**
         * Set data item of field {@code ?string url}
         */
        public Pronunciation setUrl(String url) {
            this.url = Optional.of(url);
            return this;
        }
    }

    // 图片
    public static class Image {
        /**
         * 图片描述
         */
        @Required
        private String description;
        /**
         * 图片点击后的Launcher
         */
        private Optional<ImageLauncher> launcher = Optional.EMPTY;
        /**
         * 图片资源列表，ImageSource
         */
        @Required
        private List<ImageSource> sources;

        public Image() {
        }

        /**
         * Stores the list reference with no copy. Changes the caller makes to the list afterwards
         * show up in getSources.
         */
        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        /**
         * 获取图片描述
         *
         * @return description 图片描述
         */
        @Required
        public String getDescription() {
            return description;
        }

        /**
         * 获取图片点击后的Launcher
         *
         * @return launcher 图片点击后的Launcher
         */
        public Optional<ImageLauncher> getLauncher() {
            // Never null for an object built here. The field starts as Optional.EMPTY and only
            // setLauncher assigns it.
            return launcher;
        }

        /**
         * 获取图片资源列表，ImageSource
         *
         * @return sources 图片资源列表，ImageSource
         */
        @Required
        public List<ImageSource> getSources() {
            return sources;
        }

        /**
         * 图片描述
         *
         * @param description 图片描述
         * @return 当前对象
         */
        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * 图片点击后的Launcher
         *
         * @param launcher 图片点击后的Launcher
         * @return 当前对象
         */
        public Image setLauncher(ImageLauncher launcher) {
            // Once this runs, getLauncher reports a launcher, and no setter clears it back to
            // Optional.EMPTY.
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * 图片资源列表，ImageSource
         *
         * @param sources 图片资源列表，ImageSource
         * @return 当前对象
         */
        @Required
        public Image setSources(List<ImageSource> sources) {
            // Replaces the stored reference. The previous list is neither merged nor copied.
            this.sources = sources;
            return this;
        }
    }

    /**
     * Customize the background.
     */
    public static class CustomBackground {
        /**
         * A required primitive. After the no-arg constructor it reads false rather than unset, so
         * a missing value cannot be told apart from an explicit false.
         */
        @Required
        private boolean dark_mode;
        /**
         * Stays absent unless setBackgroundColor is called; dark_mode is set independently of it.
         */
        private Optional<BackgroundColor> background_color = (Optional<BackgroundColor>) Optional.absent;

        public CustomBackground() {
        }

        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
        }

        /**
         * Get data item of field: {@code ?BackgroundColor background_color}
         */
        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        /**
         * Get data item of field: {@code bool dark_mode}
         */
        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        /**
         * Set data item of field {@code ?BackgroundColor background_color}
         */
        public CustomBackground setBackgroundColor(BackgroundColor background_color) {
            this.background_color = Optional.of(background_color);
            return this;
        }

        /**
         * Set data item of field {@code bool dark_mode}
         */
        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }
    }

    /**
     * Clicking an image expands an image album.
     */
    public static class ClickAlbum {
        /**
         * images is a required list of Image, stored by reference.
         */
        @Required
        private List<Image> images;
        /**
         * Optional Launcher, separate from any ImageLauncher held by the images in the album.
         */
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.absent;

        public ClickAlbum() {
        }

        public ClickAlbum(List<Image> images) {
            this.images = images;
        }

        /**
         * Get data item of field: {@code array[Image] images}
         */
        @Required
        public List<Image> getImages() {
            return images;
        }

        /**
         * Get data item of field: {@code ?Launcher launcher}
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * Set data item of field {@code array[Image] images}
         */
        @Required
        public ClickAlbum setImages(List<Image> images) {
            this.images = images;
            return this;
        }

        /**
         * Set data item of field {@code ?Launcher launcher}
         */
        public ClickAlbum setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    /**
     * Abstract item.
     */
    public static class AbstractItem {
        /**
         * k and v are both required Strings. The two-argument constructor takes k first, then v.
         */
        @Required
        private String k;
        @Required
        private String v;
        /**
         * Deprecated together with its getter and setter. It stays absent unless setEntity is
         * called.
         */
        @Deprecated
        private Optional<String> entity = (Optional<String>) Optional.absent;

        public AbstractItem() {
        }

        public AbstractItem(
                String k,
                String v) {
            this.k = k;
            this.v = v;
        }

        /**
         * Get data item of field: {@code string k}
         */
        @Required
        public String getK() {
            return k;
        }

        /**
         * Get data item of field: {@code string v}
         */
        @Required
        public String getV() {
            return v;
        }

        /**
         * Get data item of field: {@code ?string entity}
         */
        @Deprecated
        public Optional<String> getEntity() {
            return entity;
        }

        /**
         * Set data item of field {@code string k}
         */
        @Required
        public AbstractItem setK(String k) {
            this.k = k;
            return this;
        }

        /**
         * Set data item of field {@code string v}
         */
        @Required
        public AbstractItem setV(String v) {
            this.v = v;
            return this;
        }

        /**
         * Set data item of field {@code ?string entity}
         */
        @Deprecated
        public AbstractItem setEntity(String entity) {
            this.entity = Optional.of(entity);
            return this;
        }
    }

    /**
     * Each constant carries an explicit id that differs from its ordinal. UNKNOWN has ordinal 0
     * but id -1, POLYSEMY has ordinal 1 but id 0, and ENTITY has ordinal 2 but id 1. Use getId(),
     * not ordinal(), for the numeric value. Inserting or reordering constants shifts ordinals but
     * leaves ids unchanged.
     */
    public enum WikiEventType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        POLYSEMY(0),
        ENTITY(1);

        private int id;

        WikiEventType(int id) {
            this.id = id;
        }

        /**
         * Returns the id given in the constant's declaration, for example -1 for UNKNOWN, never
         * the ordinal.
         */
        public int getId() {
            return id;
        }

    }

    /**
     * Formatting word information
     */
    @NamespaceName(name = "WordsInfo", namespace = "Template")
    public static class WordsInfo implements InstructionPayload {
        /**
         * Registered under name "WordsInfo" in namespace "Template". The three required fields are
         * null when built with the no-arg constructor until their setters run.
         */
        @Required
        private FullScreen full_screen;
        @Required
        private Words words;
        @Required
        private Image skill_icon;
        /**
         * Stays absent unless setDisplay is called.
         */
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.absent;

        public WordsInfo() {
        }

        /**
         * Parameters come as words, full_screen, skill_icon, which is not the field declaration
         * order. The three have distinct types, so a misordered call fails to compile rather than
         * swapping values.
         */
        public WordsInfo(Words words, FullScreen full_screen, Image skill_icon) {
            this.words = words;
            this.full_screen = full_screen;
            this.skill_icon = skill_icon;
        }

        /**
         * Get data item of field: {@code ?DisplayCommon display}
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * Get data item of field: {@code FullScreen full_screen}
         */
        @Required
        public FullScreen getFullScreen() {
            return full_screen;
        }

        /**
         * Get data item of field: {@code Image skill_icon}
         */
        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        /**
         * Get data item of field: {@code Words words}
         */
        @Required
        public Words getWords() {
            return words;
        }

        /**
         * Set data item of field {@code ?DisplayCommon display}
         */
        public WordsInfo setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        /**
         * Set data item of field {@code FullScreen full_screen}
         */
        @Required
        public WordsInfo setFullScreen(FullScreen full_screen) {
            this.full_screen = full_screen;
            return this;
        }

        /**
         * Set data item of field {@code Image skill_icon}
         */
        @Required
        public WordsInfo setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        /**
         * Set data item of field {@code Words words}
         */
        @Required
        public WordsInfo setWords(Words words) {
            this.words = words;
            return this;
        }
    }

    /**
     * Word information list.
     */
    public static class Words {
        /**
         * text and pronunciation are separate lists. Nothing here ties their lengths or positions
         * to each other.
         */
        @Required
        private List<String> text;
        @Required
        private List<Pronunciation> pronunciation;
        /**
         * property and image are optional lists. Absent means never set, which is distinct from a
         * present empty list.
         */
        private Optional<List<AbstractItem>> property = (Optional<List<AbstractItem>>) Optional.absent;
        private Optional<List<Image>> image = (Optional<List<Image>>) Optional.absent;

        public Words() {
        }

        public Words(
                List<String> text,
                List<Pronunciation> pronunciation) {
            this.text = text;
            this.pronunciation = pronunciation;
        }

        /**
         * Get data item of field: {@code ?array[Image] image}
         */
        public Optional<List<Image>> getImage() {
            return image;
        }

        /**
         * Get data item of field: {@code array[Pronunciation] pronunciation}
         */
        @Required
        public List<Pronunciation> getPronunciation() {
            return pronunciation;
        }

        /**
         * Get data item of field: {@code ?array[AbstractItem] property}
         */
        public Optional<List<AbstractItem>> getProperty() {
            return property;
        }

        /**
         * Get data item of field: {@code array[string] text}
         */
        @Required
        public List<String> getText() {
            return text;
        }

        /**
         * Set data item of field {@code ?array[Image] image}
         */
        public Words setImage(List<Image> image) {
            // Wraps the list as given, so an empty list is stored as present and empty, not as
            // absent.
            this.image = Optional.of(image);
            return this;
        }

        /**
         * Set data item of field {@code array[Pronunciation] pronunciation}
         */
        @Required
        public Words setPronunciation(List<Pronunciation> pronunciation) {
            this.pronunciation = pronunciation;
            return this;
        }

        /**
         * Set data item of field {@code ?array[AbstractItem] property}
         */
        public Words setProperty(List<AbstractItem> property) {
            this.property = Optional.of(property);
            return this;
        }

        /**
         * Set data item of field {@code array[string] text}
         */
        @Required
        public Words setText(List<String> text) {
            this.text = text;
            return this;
        }
    }

    /**
     * Basic information about the deeper information.
     */
    public static class WikiMoreItem {
        /**
         * desc is required. mentions and sid are optional and share their names with the matching
         * fields of WikiEvent.
         */
        @Required
        private String desc;
        private Optional<String> mentions = (Optional<String>) Optional.absent;
        private Optional<String> sid = (Optional<String>) Optional.absent;

        public WikiMoreItem() {
        }

        public WikiMoreItem(String desc) {
            this.desc = desc;
        }

        /**
         * Get data item of field: {@code string desc}
         */
        @Required
        public String getDesc() {
            return desc;
        }

        /**
         * Get data item of field: {@code ?string mentions}
         */
        public Optional<String> getMentions() {
            return mentions;
        }

        /**
         * Get data item of field: {@code ?string sid}
         */
        public Optional<String> getSid() {
            return sid;
        }

        /**
         * Set data item of field {@code string desc}
         */
        @Required
        public WikiMoreItem setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * Set data item of field {@code ?string mentions}
         */
        public WikiMoreItem setMentions(String mentions) {
            this.mentions = Optional.of(mentions);
            return this;
        }

        /**
         * Set data item of field {@code ?string sid}
         */
        public WikiMoreItem setSid(String sid) {
            this.sid = Optional.of(sid);
            return this;
        }
    }

    /**
     * Show specific deeper information.
     */
    public static class WikiMoreDetail {
        /**
         * base is required and held apart from the optional items list. base is not expected to
         * appear again inside items.
         */
        @Required
        private WikiMoreItem base;
        /**
         * Absent unless setItems is called. A present list may still be empty.
         */
        private Optional<List<WikiMoreItem>> items = (Optional<List<WikiMoreItem>>) Optional.absent;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.absent;

        public WikiMoreDetail() {
        }

        public WikiMoreDetail(WikiMoreItem base) {
            this.base = base;
        }

        /**
         * Get data item of field: {@code WikiMoreItem base}
         */
        @Required
        public WikiMoreItem getBase() {
            return base;
        }

        /**
         * Get data item of field: {@code ?array[WikiMoreItem] items}
         */
        public Optional<List<WikiMoreItem>> getItems() {
            return items;
        }

        /**
         * Get data item of field: {@code ?Launcher launcher}
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * Set data item of field {@code WikiMoreItem base}
         */
        @Required
        public WikiMoreDetail setBase(WikiMoreItem base) {
            this.base = base;
            return this;
        }

        /**
         * Set data item of field {@code ?array[WikiMoreItem] items}
         */
        public WikiMoreDetail setItems(List<WikiMoreItem> items) {
            this.items = Optional.of(items);
            return this;
        }

        /**
         * Set data item of field {@code ?Launcher launcher}
         */
        public WikiMoreDetail setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    /**
     * This is the one payload here that implements EventPayload rather than InstructionPayload. It
     * is registered under name "WikiEvent" in namespace "Template".
     */
    @NamespaceName(name = "WikiEvent", namespace = "Template")
    public static class WikiEvent implements EventPayload {
        /**
         * Required, but the no-arg constructor leaves it null. UNKNOWN is not filled in
         * automatically.
         */
        @Required
        private WikiEventType category;
        private Optional<String> text = (Optional<String>) Optional.absent;
        private Optional<String> sid = (Optional<String>) Optional.absent;
        private Optional<String> mentions = (Optional<String>) Optional.absent;

        public WikiEvent() {
        }

        public WikiEvent(WikiEventType category) {
            this.category = category;
        }

        /**
         * Get data item of field: {@code WikiEventType category}
         */
        @Required
        public WikiEventType getCategory() {
            return category;
        }

        /**
         * Get data item of field: {@code ?string mentions}
         */
        public Optional<String> getMentions() {
            return mentions;
        }

        /**
         * Get data item of field: {@code ?string sid}
         */
        public Optional<String> getSid() {
            return sid;
        }

        /**
         * Get data item of field: {@code ?string text}
         */
        public Optional<String> getText() {
            return text;
        }

        /**
         * Set data item of field {@code WikiEventType category}
         */
        @Required
        public WikiEvent setCategory(WikiEventType category) {
            this.category = category;
            return this;
        }

        /**
         * Set data item of field {@code ?string mentions}
         */
        public WikiEvent setMentions(String mentions) {
            this.mentions = Optional.of(mentions);
            return this;
        }

        /**
         * Set data item of field {@code ?string sid}
         */
        public WikiEvent setSid(String sid) {
            this.sid = Optional.of(sid);
            return this;
        }

        /**
         * Set data item of field {@code ?string text}
         */
        public WikiEvent setText(String text) {
            this.text = Optional.of(text);
            return this;
        }
    }

    /**
     * Specific Information on the Graphic Details.
     */
    public static class WikiDetail {
        /**
         * Only title, text and skill_icon are required; the other thirteen fields are optional and
         * start absent.
         */
        @Required
        private Title title;
        @Required
        private String text;
        @Required
        private Image skill_icon;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.absent;
        /**
         * images holds a ClickAlbum, not a list of Image. The album carries its own list and
         * optional launcher.
         */
        private Optional<ClickAlbum> images = (Optional<ClickAlbum>) Optional.absent;
        /**
         * abstracts reuses AbstractItem, the same item type Words uses for property.
         */
        private Optional<List<AbstractItem>> abstracts = (Optional<List<AbstractItem>>) Optional.absent;
        private Optional<GeneralDisplayType> type = (Optional<GeneralDisplayType>) Optional.absent;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.absent;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.absent;
        /**
         * videoSnapshot and relationShip use camelCase while the other fields use underscores. The
         * accessor comments quote the same spelling, so each field name is kept as it stands.
         */
        private Optional<VideoSnapshot> videoSnapshot = (Optional<VideoSnapshot>) Optional.absent;
        private Optional<EmbeddedList> relationShip = (Optional<EmbeddedList>) Optional.absent;
        private Optional<EmbeddedList> news = (Optional<EmbeddedList>) Optional.absent;
        /**
         * polysemy reuses Title, so it carries main and sub titles plus its own optional launcher.
         */
        private Optional<Title> polysemy = (Optional<Title>) Optional.absent;
        private Optional<WikiMoreDetail> more_detail = (Optional<WikiMoreDetail>) Optional.absent;
        private Optional<String> entity_id = (Optional<String>) Optional.absent;
        /**
         * loadmore_token is an opaque optional string. Nothing in this class reads or checks its
         * content.
         */
        private Optional<String> loadmore_token = (Optional<String>) Optional.absent;

        public WikiDetail() {
        }

        /**
         * Takes only the three required fields. Optional fields must be added through their
         * setters.
         */
        public WikiDetail(
                Title title,
                String text,
                Image skill_icon) {
            this.title = title;
            this.text = text;
            this.skill_icon = skill_icon;
        }

        /**
         * Get data item of field: {@code ?array[AbstractItem] abstracts}
         */
        public Optional<List<AbstractItem>> getAbstracts() {
            return abstracts;
        }

        /**
         * Get data item of field: {@code ?CustomBackground background}
         */
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        /**
         * Get data item of field: {@code ?DisplayCommon display}
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * Get data item of field: {@code ?string entity_id}
         */
        public Optional<String> getEntityId() {
            return entity_id;
        }

        /**
         * Get data item of field: {@code ?ClickAlbum images}
         */
        public Optional<ClickAlbum> getImages() {
            return images;
        }

        /**
         * Get data item of field: {@code ?Launcher launcher}
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * Get data item of field: {@code ?string loadmore_token}
         */
        public Optional<String> getLoadmoreToken() {
            return loadmore_token;
        }

        /**
         * Get data item of field: {@code ?WikiMoreDetail more_detail}
         */
        public Optional<WikiMoreDetail> getMoreDetail() {
            return more_detail;
        }

        /**
         * Get data item of field: {@code ?EmbeddedList news}
         */
        public Optional<EmbeddedList> getNews() {
            return news;
        }

        /**
         * Get data item of field: {@code ?Title polysemy}
         */
        public Optional<Title> getPolysemy() {
            return polysemy;
        }

        /**
         * Get data item of field: {@code ?EmbeddedList relationShip}
         */
        public Optional<EmbeddedList> getRelationShip() {
            return relationShip;
        }

        /**
         * Get data item of field: {@code Image skill_icon}
         */
        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        /**
         * Get data item of field: {@code string text}
         */
        @Required
        public String getText() {
            return text;
        }

        /**
         * Get data item of field: {@code Title title}
         */
        @Required
        public Title getTitle() {
            return title;
        }

        /**
         * Get data item of field: {@code ?GeneralDisplayType type}
         */
        public Optional<GeneralDisplayType> getType() {
            return type;
        }

        /**
         * Get data item of field: {@code ?VideoSnapshot videoSnapshot}
         */
        public Optional<VideoSnapshot> getVideoSnapshot() {
            return videoSnapshot;
        }

        /**
         * Set data item of field {@code ?array[AbstractItem] abstracts}
         */
        public WikiDetail setAbstracts(List<AbstractItem> abstracts) {
            this.abstracts = Optional.of(abstracts);
            return this;
        }

        /**
         * Set data item of field {@code ?CustomBackground background}
         */
        public WikiDetail setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        /**
         * Set data item of field {@code ?DisplayCommon display}
         */
        public WikiDetail setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        /**
         * Set data item of field {@code ?string entity_id}
         */
        public WikiDetail setEntityId(String entity_id) {
            this.entity_id = Optional.of(entity_id);
            return this;
        }

        /**
         * Set data item of field {@code ?ClickAlbum images}
         */
        public WikiDetail setImages(ClickAlbum images) {
            this.images = Optional.of(images);
            return this;
        }

        /**
         * Set data item of field {@code ?Launcher launcher}
         */
        public WikiDetail setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * Set data item of field {@code ?string loadmore_token}
         */
        public WikiDetail setLoadmoreToken(String loadmore_token) {
            this.loadmore_token = Optional.of(loadmore_token);
            return this;
        }

        /**
         * Set data item of field {@code ?WikiMoreDetail more_detail}
         */
        public WikiDetail setMoreDetail(WikiMoreDetail more_detail) {
            this.more_detail = Optional.of(more_detail);
            return this;
        }

        /**
         * Set data item of field {@code ?EmbeddedList news}
         */
        public WikiDetail setNews(EmbeddedList news) {
            this.news = Optional.of(news);
            return this;
        }

        /**
         * Set data item of field {@code ?Title polysemy}
         */
        public WikiDetail setPolysemy(Title polysemy) {
            this.polysemy = Optional.of(polysemy);
            return this;
        }

        /**
         * Set data item of field {@code ?EmbeddedList relationShip}
         */
        public WikiDetail setRelationShip(EmbeddedList relationShip) {
            this.relationShip = Optional.of(relationShip);
            return this;
        }

        /**
         * Set data item of field {@code Image skill_icon}
         */
        @Required
        public WikiDetail setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        /**
         * Set data item of field {@code string text}
         */
        @Required
        public WikiDetail setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Set data item of field {@code Title title}
         */
        @Required
        public WikiDetail setTitle(Title title) {
            this.title = title;
            return this;
        }

        /**
         * Set data item of field {@code ?GeneralDisplayType type}
         */
        public WikiDetail setType(GeneralDisplayType type) {
            this.type = Optional.of(type);
            return this;
        }

        /**
         * Set data item of field {@code ?VideoSnapshot videoSnapshot}
         */
        public WikiDetail setVideoSnapshot(VideoSnapshot videoSnapshot) {
            this.videoSnapshot = Optional.of(videoSnapshot);
            return this;
        }
    }

    /**
     * Wind speed
     */
    public static class WeatherWindSpeed {
        /**
         * text is required. from, to and current are optional strings that are neither parsed nor
         * compared with each other here.
         */
        @Required
        private String text;
        private Optional<String> from = (Optional<String>) Optional.absent;
        private Optional<String> to = (Optional<String>) Optional.absent;
        private Optional<String> current = (Optional<String>) Optional.absent;

        public WeatherWindSpeed() {
        }

        public WeatherWindSpeed(String text) {
            this.text = text;
        }

        /**
         * Get data item of field: {@code ?string current}
         */
        public Optional<String> getCurrent() {
            return current;
        }

        /**
         * Get data item of field: {@code ?string from}
         */
        public Optional<String> getFrom() {
            return from;
        }

        /**
         * Get data item of field: {@code string text}
         */
        @Required
        public String getText() {
            return text;
        }

        /**
         * Get data item of field: {@code ?string to}
         */
        public Optional<String> getTo() {
            return to;
        }

        /**
         * Set data item of field {@code ?string current}
         */
        public WeatherWindSpeed setCurrent(String current) {
            this.current = Optional.of(current);
            return this;
        }

        /**
         * Set data item of field {@code ?string from}
         */
        public WeatherWindSpeed setFrom(String from) {
            this.from = Optional.of(from);
            return this;
        }

        /**
         * Set data item of field {@code string text}
         */
        @Required
        public WeatherWindSpeed setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Set data item of field {@code ?string to}
         */
        public WeatherWindSpeed setTo(String to) {
            this.to = Optional.of(to);
            return this;
        }
    }

    /**
     * Wind direction
     */
    public static class WeatherWindDirection {
        /**
         * Same shape as WeatherWindSpeed: a required text plus optional from, to and current
         * strings, none checked here.
         */
        @Required
        private String text;
        private Optional<String> from = (Optional<String>) Optional.absent;
        private Optional<String> to = (Optional<String>) Optional.absent;
        private Optional<String> current = (Optional<String>) Optional.absent;

        public WeatherWindDirection() {
        }

        public WeatherWindDirection(String text) {
            this.text = text;
        }

        /**
         * Get data item of field: {@code ?string current}
         */
        public Optional<String> getCurrent() {
            return current;
        }

        /**
         * Get data item of field: {@code ?string from}
         */
        public Optional<String> getFrom() {
            return from;
        }

        /**
         * Get data item of field: {@code string text}
         */
        @Required
        public String getText() {
            return text;
        }

        /**
         * Get data item of field: {@code ?string to}
         */
        public Optional<String> getTo() {
            return to;
        }

        /**
         * Set data item of field {@code ?string current}
         */
        public WeatherWindDirection setCurrent(String current) {
            this.current = Optional.of(current);
            return this;
        }

        /**
         * Set data item of field {@code ?string from}
         */
        public WeatherWindDirection setFrom(String from) {
            this.from = Optional.of(from);
            return this;
        }

        /**
         * Set data item of field {@code string text}
         */
        @Required
        public WeatherWindDirection setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Set data item of field {@code ?string to}
         */
        public WeatherWindDirection setTo(String to) {
            this.to = Optional.of(to);
            return this;
        }
    }

    /**
     * Has no required fields and no explicit constructor, so the implicit no-arg constructor
     * leaves both direction and speed absent.
     */
    public static class WeatherWind {
        private Optional<WeatherWindDirection> direction = (Optional<WeatherWindDirection>) Optional.absent;
        private Optional<WeatherWindSpeed> speed = (Optional<WeatherWindSpeed>) Optional.absent;

        /**
         * Get data item of field: {@code ?WeatherWindDirection direction}
         */
        public Optional<WeatherWindDirection> getDirection() {
            return direction;
        }

        /**
         * Get data item of field: {@code ?WeatherWindSpeed speed}
         */
        public Optional<WeatherWindSpeed> getSpeed() {
            return speed;
        }

        /**
         * Set data item of field {@code ?WeatherWindDirection direction}
         */
        public WeatherWind setDirection(WeatherWindDirection direction) {
            this.direction = Optional.of(direction);
            return this;
        }

        /**
         * Set data item of field {@code ?WeatherWindSpeed speed}
         */
        public WeatherWind setSpeed(WeatherWindSpeed speed) {
            this.speed = Optional.of(speed);
            return this;
        }
    }

    /**
     * Registered under name "WeatherV2" in namespace "Template". Its weather entries are
     * FullScreenTemplate.WeatherFragmentData, a type nested in another class, not WeatherItem from
     * this file.
     */
    @NamespaceName(name = "WeatherV2", namespace = "Template")
    public static class WeatherV2 implements InstructionPayload {
        /**
         * location reuses Title rather than a plain string as WeatherItem does.
         */
        @Required
        private Title location;
        /**
         * Required list, stored by reference as passed in.
         */
        @Required
        private List<FullScreenTemplate.WeatherFragmentData> weather;
        /**
         * skill_icon is a full Image, so it also needs its own description and sources.
         */
        @Required
        private Image skill_icon;
        /**
         * launcher, background, display and daylight all start absent and are set only through
         * their setters.
         */
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.absent;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.absent;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.absent;
        /**
         * Named daylight here, while WeatherItem uses is_daylight for its field. Both classes
         * expose the value through isDaylight().
         */
        private Optional<Boolean> daylight = (Optional<Boolean>) Optional.absent;

        public WeatherV2() {
        }

        public WeatherV2(
                Title location,
                List<FullScreenTemplate.WeatherFragmentData> weather,
                Image skill_icon) {
            this.location = location;
            this.weather = weather;
            this.skill_icon = skill_icon;
        }

        /**
         * Get data item of field: {@code ?CustomBackground background}
         */
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        /**
         * Get data item of field: {@code ?DisplayCommon display}
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * Get data item of field: {@code ?Launcher launcher}
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * Get data item of field: {@code Title location}
         */
        @Required
        public Title getLocation() {
            return location;
        }

        /**
         * Get data item of field: {@code Image skill_icon}
         */
        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        /**
         * Get data item of field: {@code array[WeatherFragmentData] weather}
         */
        @Required
        public List<FullScreenTemplate.WeatherFragmentData> getWeather() {
            return weather;
        }

        /**
         * Get data item of field: {@code ?bool daylight}
         */
        public Optional<Boolean> isDaylight() {
            // Returns the Optional itself, not a boolean. Absent means setDaylight was never
            // called.
            return daylight;
        }

        /**
         * Set data item of field {@code ?CustomBackground background}
         */
        public WeatherV2 setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        /**
         * Set data item of field {@code ?bool daylight}
         */
        public WeatherV2 setDaylight(boolean daylight) {
            // The primitive argument is autoboxed, so a value stored through this setter is never
            // a null Boolean.
            this.daylight = Optional.of(daylight);
            return this;
        }

        /**
         * Set data item of field {@code ?DisplayCommon display}
         */
        public WeatherV2 setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        /**
         * Set data item of field {@code ?Launcher launcher}
         */
        public WeatherV2 setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * Set data item of field {@code Title location}
         */
        @Required
        public WeatherV2 setLocation(Title location) {
            this.location = location;
            return this;
        }

        /**
         * Set data item of field {@code Image skill_icon}
         */
        @Required
        public WeatherV2 setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        /**
         * Set data item of field {@code array[WeatherFragmentData] weather}
         */
        @Required
        public WeatherV2 setWeather(List<FullScreenTemplate.WeatherFragmentData> weather) {
            this.weather = weather;
            return this;
        }
    }

    /**
     * Weather Information
     * current_temperature: Current temperature
     * high_temperature: Maximum temperature
     * low_temperature: Minimum temperature
     * weather_code: Weather status code
     * aqi: Air quality index
     */
    public static class WeatherItem {
        /**
         * location and date are required. The temperatures and aqi are optional strings with no
         * unit, parsing or range check in this class.
         */
        @Required
        private String location;
        @Required
        private String date;
        private Optional<String> aqi = (Optional<String>) Optional.absent;
        private Optional<String> current_temperature = (Optional<String>) Optional.absent;
        private Optional<String> high_temperature = (Optional<String>) Optional.absent;
        private Optional<String> low_temperature = (Optional<String>) Optional.absent;
        private Optional<Image> icon = (Optional<Image>) Optional.absent;
        /**
         * weather_code is absent unless setWeatherCode is called.
         */
        private Optional<WeatherCode> weather_code = (Optional<WeatherCode>) Optional.absent;
        /**
         * wind may be present while both of its own parts are absent, because WeatherWind has no
         * required fields.
         */
        private Optional<WeatherWind> wind = (Optional<WeatherWind>) Optional.absent;
        /**
         * Optional Boolean. It is absent until setIsDaylight is called, and after that it holds
         * the boxed value.
         */
        private Optional<Boolean> is_daylight = (Optional<Boolean>) Optional.absent;

        public WeatherItem() {
        }

        /**
         * Parameters come as date, then location, which is the reverse of the field order above.
         * Both are String, so swapping the arguments still compiles and stores the location as the
         * date.
         */
        public WeatherItem(
                String date,
                String location) {
            this.date = date;
            this.location = location;
        }

        /**
         * Get data item of field: {@code ?string aqi}
         */
        public Optional<String> getAqi() {
            return aqi;
        }

        /**
         * Get data item of field: {@code ?string current_temperature}
         */
        public Optional<String> getCurrentTemperature() {
            return current_temperature;
        }

        /**
         * Get data item of field: {@code string date}
         */
        @Required
        public String getDate() {
            return date;
        }

        /**
         * Get data item of field: {@code ?string high_temperature}
         */
        public Optional<String> getHighTemperature() {
            return high_temperature;
        }

        /**
         * Get data item of field: {@code ?Image icon}
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * Get data item of field: {@code string location}
         */
        @Required
        public String getLocation() {
            return location;
        }

        /**
         * Get data item of field: {@code ?string low_temperature}
         */
        public Optional<String> getLowTemperature() {
            return low_temperature;
        }

        /**
         * Get data item of field: {@code ?WeatherCode weather_code}
         */
        public Optional<WeatherCode> getWeatherCode() {
            return weather_code;
        }

        /**
         * Get data item of field: {@code ?WeatherWind wind}
         */
        public Optional<WeatherWind> getWind() {
            return wind;
        }

        /**
         * Get data item of field: {@code ?bool is_daylight}
         */
        public Optional<Boolean> isDaylight() {
            return is_daylight;
        }

        /**
         * Set data item of field {@code ?string aqi}
         */
        public WeatherItem setAqi(String aqi) {
            this.aqi = Optional.of(aqi);
            return this;
        }

        /**
         * Set data item of field {@code ?string current_temperature}
         */
        public WeatherItem setCurrentTemperature(String current_temperature) {
            this.current_temperature = Optional.of(current_temperature);
            return this;
        }

        /**
         * Set data item of field {@code string date}
         */
        @Required
        public WeatherItem setDate(String date) {
            this.date = date;
            return this;
        }

        /**
         * Set data item of field {@code ?string high_temperature}
         */
        public WeatherItem setHighTemperature(String high_temperature) {
            this.high_temperature = Optional.of(high_temperature);
            return this;
        }

        /**
         * Set data item of field {@code ?Image icon}
         */
        public WeatherItem setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * Set data item of field {@code ?bool is_daylight}
         */
        public WeatherItem setIsDaylight(boolean is_daylight) {
            // The setter name follows the field is_daylight, while the getter is isDaylight(), so
            // the pair do not share a stem.
            this.is_daylight = Optional.of(is_daylight);
            return this;
        }

        /**
         * Set data item of field {@code string location}
         */
        @Required
        public WeatherItem setLocation(String location) {
            this.location = location;
            return this;
        }

        /**
         * Set data item of field {@code ?string low_temperature}
         */
        public WeatherItem setLowTemperature(String low_temperature) {
            this.low_temperature = Optional.of(low_temperature);
            return this;
        }

        /**
         * Set data item of field {@code ?WeatherCode weather_code}
         */
        public WeatherItem setWeatherCode(WeatherCode weather_code) {
            this.weather_code = Optional.of(weather_code);
            return this;
        }

        /**
         * Set data item of field {@code ?WeatherWind wind}
         */
        public WeatherItem setWind(WeatherWind wind) {
            this.wind = Optional.of(wind);
            return this;
        }
    }

    public static class WeatherCode {
        /**
         * All three codes are optional and independent; nothing here ties from and to to each
         * other or to current.
         */
        private Optional<String> current = (Optional<String>) Optional.EMPTY;

        private Optional<String> from = (Optional<String>) Optional.EMPTY;

        private Optional<String> to = (Optional<String>) Optional.EMPTY;

        public WeatherCode() {

        }

        public Optional<String> getCurrent() {
            return current;
        }

        public Optional<String> getFrom() {
            return from;
        }

        public Optional<String> getTo() {
            return to;
        }

        public WeatherCode setCurrent(String current) {
            this.current = Optional.ofNull(current);
            return this;
        }

        public WeatherCode setFrom(String from) {
            this.from = Optional.ofNull(from);
            return this;
        }

        public WeatherCode setTo(String to) {
            this.to = Optional.ofNull(to);
            return this;
        }
    }

    /**
     * The namespace and name pair labels this payload type. The name matches the class name here,
     * but renaming the class does not change it.
     */
    @NamespaceName(namespace = "Template", name = "Weather")
    public static class Weather implements InstructionPayload {
        @Required
        private List<WeatherItem> weather;

        @Required
        private Image skill_icon;

        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;

        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;

        public Weather() {

        }

        /**
         * Only the two Required fields are set here; launcher, background and display stay EMPTY
         * until their setters are called.
         */
        public Weather(List<WeatherItem> weather, Image skill_icon) {
            this.weather = weather;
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
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public List<WeatherItem> getWeather() {
            return weather;
        }

        public Weather setBackground(CustomBackground background) {
            this.background = Optional.ofNull(background);
            return this;
        }

        public Weather setDisplay(DisplayCommon display) {
            this.display = Optional.ofNull(display);
            return this;
        }

        public Weather setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNull(launcher);
            return this;
        }

        @Required
        public Weather setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        @Required
        public Weather setWeather(List<WeatherItem> weather) {
            this.weather = weather;
            return this;
        }
    }

    public enum VideoShowStatus {
        /**
         * Each constant carries an explicit id that differs from its ordinal. UNKNOWN is -1 and
         * comes first, so OFFLINE has ordinal 1 but id 0. Use getId when a number is needed:
         * reordering the constants changes ordinal() but never getId().
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        /**
         * 0
         */
        OFFLINE(0),
        /**
         * pre-online:1
         */
        PRE_ONLINE(1),
        /**
         * online:2
         */
        ONLINE(2),
        /**
         * pre-sale:3
         */
        PRE_SALE(3),
        /**
         * finished:4
         */
        FINISHED(4),
        /**
         * not finished:5
         */
        NOT_FINISHED(5),
        ;

        private int id;

        VideoShowStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum VideoLengthType {
        /**
         * Same offset as VideoShowStatus: LONG has ordinal 1 but id 0.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        LONG(0),
        SHORT(1),
        ;

        private int id;

        VideoLengthType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum VideoActorRole {
        /**
         * Unlike the other enums here, the default constant has id 0 and every id equals its
         * ordinal. A constant inserted in the middle would still need its own explicit id to keep
         * the existing ids unchanged.
         */
        @JsonEnumDefaultValue
        DEFAULT(0),
        DIRECTOR(1),
        MAIN_ACTOR(2),
        ACTOR(3),
        PRODUCER(4),
        ;

        private int id;

        VideoActorRole(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum SearchHitLevel {
        /**
         * The ids run from -1 to 6 in declaration order. A new constant needs its own explicit id,
         * since ids are never derived from position.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ACCURATE(0),
        FALLBACK_OPT_INTENTION(1),
        FALLBACK_FUZZY(2),
        FALLBACK_LESS_SLOT(3),
        FALLBACK_RANDOM(4),
        HOT_RECOMMEND(5),
        ERROR_RANDOM(6),
        ;

        private int id;

        SearchHitLevel(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * video actor
     */
    public static class VideoActor {
        @Required
        private String name;

        @Required
        private VideoActorRole role;

        @Required
        private Image avatar;

        public VideoActor() {

        }

        /**
         * Mind the argument order: avatar comes before role, which differs from the field order.
         */
        public VideoActor(String name, Image avatar, VideoActorRole role) {
            this.name = name;
            this.avatar = avatar;
            this.role = role;
        }

        @Required
        public Image getAvatar() {
            return avatar;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public VideoActorRole getRole() {
            return role;
        }

        @Required
        public VideoActor setAvatar(Image avatar) {
            this.avatar = avatar;
            return this;
        }

        @Required
        public VideoActor setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public VideoActor setRole(VideoActorRole role) {
            this.role = role;
            return this;
        }
    }

    /**
     * video
     */
    public static class VideoItem {
        @Required
        private String id;

        @Required
        private String name;

        private Optional<Image> horizontal_poster = (Optional<Image>) Optional.EMPTY;

        private Optional<Image> vertical_poster = (Optional<Image>) Optional.EMPTY;

        private Optional<String> description = (Optional<String>) Optional.EMPTY;

        private Optional<String> publish_date = (Optional<String>) Optional.EMPTY;

        /**
         * publish_date and publish_year are kept separately; nothing here derives one from the
         * other or checks that they agree.
         */
        private Optional<Integer> publish_year = (Optional<Integer>) Optional.EMPTY;

        private Optional<Float> rating = (Optional<Float>) Optional.EMPTY;

        private Optional<String> area = (Optional<String>) Optional.EMPTY;

        /**
         * This is in minutes, while VideoSnapshot stores milliseconds. A 90-minute video is 90
         * here and 5,400,000 in duration_in_ms.
         */
        private Optional<Integer> duration_in_min = (Optional<Integer>) Optional.EMPTY;

        private Optional<String> category = (Optional<String>) Optional.EMPTY;

        /**
         * latest_episode and episode_num are independent; no check keeps latest_episode within
         * episode_num.
         */
        private Optional<Integer> latest_episode = (Optional<Integer>) Optional.EMPTY;

        private Optional<Integer> episode_num = (Optional<Integer>) Optional.EMPTY;

        private Optional<List<VideoActor>> actors = (Optional<List<VideoActor>>) Optional.EMPTY;

        private Optional<ObjectNode> log = (Optional<ObjectNode>) Optional.EMPTY;

        private Optional<Common.VideoMediaType> video_media_type = (Optional<Common.VideoMediaType>) Optional.EMPTY;

        private Optional<List<String>> tags = (Optional<List<String>>) Optional.EMPTY;

        @Required
        private VideoLengthType length_type;

        @Required
        private List<Video.ThirdPartyContentProvider> cp;

        private Optional<VideoShowStatus> status = (Optional<VideoShowStatus>) Optional.EMPTY;

        public VideoItem() {

        }

        /**
         * name comes before id in this constructor, although id is declared first. Both are
         * Strings, so a swap compiles silently.
         */
        public VideoItem(String name, String id, VideoLengthType lengthType,
                         List<Video.ThirdPartyContentProvider> cp) {
            this.name = name;
            this.id = id;
            this.length_type = lengthType;
            this.cp = cp;
        }

        public Optional<List<VideoActor>> getActors() {
            return actors;
        }

        public Optional<String> getArea() {
            return area;
        }

        public Optional<String> getCategory() {
            return category;
        }

        @Required
        public List<Video.ThirdPartyContentProvider> getCp() {
            return cp;
        }

        public Optional<String> getDescription() {
            return description;
        }

        public Optional<Integer> getEpisodeNum() {
            return episode_num;
        }

        public Optional<Integer> getDurationInMin() {
            return duration_in_min;
        }

        public Optional<Image> getHorizontalPoster() {
            return horizontal_poster;
        }

        @Required
        public String getId() {
            return id;
        }

        public Optional<Integer> getLatestEpisode() {
            return latest_episode;
        }

        @Required
        public VideoLengthType getLengthType() {
            return length_type;
        }

        public Optional<ObjectNode> getLog() {
            return log;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<String> getPublishDate() {
            return publish_date;
        }

        public Optional<Integer> getPublishYear() {
            return publish_year;
        }

        public Optional<Float> getRating() {
            return rating;
        }

        public Optional<VideoShowStatus> getStatus() {
            return status;
        }

        public Optional<List<String>> getTags() {

            return tags;
        }

        public Optional<Image> getVerticalPoster() {

            return vertical_poster;
        }

        public Optional<Common.VideoMediaType> getVideoMediaType() {
            return video_media_type;
        }

        public VideoItem setActors(List<VideoActor> actors) {
            this.actors = Optional.ofNull(actors);
            return this;
        }

        public VideoItem setArea(String area) {
            this.area = Optional.ofNull(area);
            return this;
        }

        public VideoItem setCategory(String category) {
            this.category = Optional.ofNull(category);
            return this;
        }

        @Required
        public VideoItem setCp(List<Video.ThirdPartyContentProvider> cp) {
            this.cp = cp;
            return this;
        }

        public VideoItem setDescription(String description) {
            this.description = Optional.ofNull(description);
            return this;
        }

        /**
         * Setters with primitive parameters box the value and cannot receive null. Once such a
         * field is set, it can only be replaced by another number and never returned to EMPTY
         * through this setter.
         */
        public VideoItem setEpisodeNum(int episodeNum) {
            this.episode_num = Optional.ofNull(episodeNum);
            return this;
        }

        public VideoItem setDurationInMin(int durationInMin) {
            this.duration_in_min = Optional.ofNull(durationInMin);
            return this;
        }

        public VideoItem setHorizontalPoster(Image horizontalPoster) {
            this.horizontal_poster = Optional.ofNull(horizontalPoster);
            return this;
        }

        @Required
        public VideoItem setId(String id) {
            this.id = id;
            return this;
        }

        public VideoItem setLatestEpisode(int latestEpisode) {
            this.latest_episode = Optional.ofNull(latestEpisode);
            return this;
        }

        @Required
        public VideoItem setLengthType(VideoLengthType lengthType) {
            this.length_type = lengthType;
            return this;
        }

        public VideoItem setLog(ObjectNode log) {
            this.log = Optional.ofNull(log);
            return this;
        }

        @Required
        public VideoItem setName(String name) {
            this.name = name;
            return this;
        }

        public VideoItem setPublishDate(String publishDate) {
            this.publish_date = Optional.ofNull(publishDate);
            return this;
        }

        public VideoItem setPublishYear(int publishYear) {
            this.publish_year = Optional.ofNull(publishYear);
            return this;
        }

        public VideoItem setRating(float rating) {
            this.rating = Optional.ofNull(rating);
            return this;
        }

        public VideoItem setStatus(VideoShowStatus status) {
            this.status = Optional.ofNull(status);
            return this;
        }

        public VideoItem setTags(List<String> tags) {
            this.tags = Optional.ofNull(tags);
            return this;
        }

        public VideoItem setVerticalPoster(Image verticalPoster) {
            this.vertical_poster = Optional.ofNull(verticalPoster);
            return this;
        }

        public VideoItem setVideoMediaType(Common.VideoMediaType videoMediaType) {
            this.video_media_type = Optional.ofNull(videoMediaType);
            return this;
        }
    }

    /**
     * video source
     */
    public static class VideoSource {
        private Optional<String> id = (Optional<String>) Optional.EMPTY;

        private Optional<Integer> width_in_pixel = (Optional<Integer>) Optional.EMPTY;

        private Optional<Integer> height_in_pixel = (Optional<Integer>) Optional.EMPTY;

        private Optional<Boolean> authentication = (Optional<Boolean>) Optional.EMPTY;

        private Optional<String> token = (Optional<String>) Optional.EMPTY;

        private Optional<String> md5 = (Optional<String>) Optional.EMPTY;

        public VideoSource() {

        }

        public Optional<Integer> getHeightInPixel() {
            return height_in_pixel;
        }

        public Optional<String> getId() {
            return id;
        }

        public Optional<String> getMd5() {
            return md5;
        }

        public Optional<String> getToken() {
            return token;
        }

        public Optional<Integer> getWidthInPixel() {
            return width_in_pixel;
        }

        /**
         * This returns an Optional<Boolean>, not a boolean, so presence has to be checked before
         * the value is read.
         */
        public Optional<Boolean> isAuthentication() {
            return authentication;
        }

        public VideoSource setAuthentication(boolean authentication) {
            this.authentication = Optional.ofNull(authentication);
            return this;
        }

        public VideoSource setHeightInPixel(int heightInPixel) {
            this.height_in_pixel = Optional.ofNull(heightInPixel);
            return this;
        }

        public VideoSource setId(String id) {
            this.id = Optional.ofNull(id);
            return this;
        }

        public VideoSource setMd5(String md5) {
            this.md5 = Optional.ofNull(md5);
            return this;
        }

        public VideoSource setToken(String token) {
            this.token = Optional.ofNull(token);
            return this;
        }

        public VideoSource setWidthInPixel(int widthInPixel) {
            this.width_in_pixel = Optional.ofNull(widthInPixel);
            return this;
        }
    }

    /**
     * video snapshot
     */
    public static class VideoSnapshot {
        private Optional<Image> cover = (Optional<Image>) Optional.EMPTY;

        private Optional<Title> title = (Optional<Title>) Optional.EMPTY;

        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        private Optional<Image> pause_icon = (Optional<Image>) Optional.EMPTY;

        /**
         * duration_in_ms is an Integer, so its largest value, 2,147,483,647 ms, is about 24.8
         * days.
         */
        private Optional<Integer> duration_in_ms = (Optional<Integer>) Optional.EMPTY;

        private Optional<VideoSource> source = (Optional<VideoSource>) Optional.EMPTY;

        public VideoSnapshot() {

        }

        public Optional<Image> getCover() {
            return cover;
        }

        public Optional<Integer> getDurationInMs() {
            return duration_in_ms;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getPauseIcon() {
            return pause_icon;
        }

        public Optional<VideoSource> getSource() {
            return source;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        public VideoSnapshot setCover(Image cover) {
            this.cover = Optional.ofNull(cover);
            return this;
        }

        public VideoSnapshot setDurationInMs(int durationInMs) {
            this.duration_in_ms = Optional.ofNull(durationInMs);
            return this;
        }

        public VideoSnapshot setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNull(launcher);
            return this;
        }

        public VideoSnapshot setPauseIcon(Image pauseIcon) {
            this.pause_icon = Optional.ofNull(pauseIcon);
            return this;
        }

        public VideoSnapshot setSource(VideoSource source) {
            this.source = Optional.ofNull(source);
            return this;
        }

        public VideoSnapshot setTitle(Title title) {
            this.title = Optional.ofNull(title);
            return this;
        }
    }

    @NamespaceName(namespace = "Template", name = "Videos")
    public static class Videos implements InstructionPayload {
        @Required
        private List<VideoItem> items;

        @Required
        private SearchHitLevel hit_level;

        /**
         * hits is a primitive int, so the no-argument constructor leaves it 0. Nothing checks it
         * against the size of items.
         */
        @Required
        private int hits;

        private Optional<Integer> episode = (Optional<Integer>) Optional.EMPTY;

        private Optional<Boolean> is_auto_play = (Optional<Boolean>) Optional.EMPTY;

        public Videos() {

        }

        public Videos(List<VideoItem> items, SearchHitLevel hitLevel, int hits) {
            this.items = items;
            this.hit_level = hitLevel;
            this.hits = hits;
        }

        public Optional<Integer> getEpisode() {
            return episode;
        }

        @Required
        public SearchHitLevel getHitLevel() {
            return hit_level;
        }

        @Required
        public int getHits() {
            return hits;
        }

        @Required
        public List<VideoItem> getItems() {
            return items;
        }

        /**
         * The getter is named isAutoPlay and the setter setIsAutoPlay; both read and write
         * is_auto_play.
         */
        public Optional<Boolean> isAutoPlay() {
            return is_auto_play;
        }

        public Videos setEpisode(int episode) {
            this.episode = Optional.ofNull(episode);
            return this;
        }

        @Required
        public Videos setHitLevel(SearchHitLevel hitLevel) {
            this.hit_level = hitLevel;
            return this;
        }

        @Required
        public Videos setHits(int hits) {
            this.hits = hits;
            return this;
        }

        /**
         * The parameter is a primitive boolean, so the field can be set to true or false but never
         * cleared back to EMPTY.
         */
        public Videos setIsAutoPlay(boolean isAutoPlay) {
            this.is_auto_play = Optional.ofNull(isAutoPlay);
            return this;
        }

        @Required
        public Videos setItems(List<VideoItem> items) {
            this.items = items;
            return this;
        }
    }

    @NamespaceName(namespace = "Template", name = "VideoGeneration")
    public static class VideoGeneration implements InstructionPayload {
        /**
         * Every field of this payload is optional, so an instance with nothing set still meets the
         * Required rules.
         */
        private Optional<String> query = (Optional<String>) Optional.EMPTY;

        private Optional<Boolean> again = (Optional<Boolean>) Optional.EMPTY;

        private Optional<List<Common.VideoCutMessage>> message_list = (Optional<List<Common.VideoCutMessage>>) Optional.EMPTY;

        /**
         * suc_hits and fail_hits are Strings, not counts; nothing here parses them.
         */
        private Optional<String> suc_hits = (Optional<String>) Optional.EMPTY;

        private Optional<String> fail_hits = (Optional<String>) Optional.EMPTY;

        private Optional<String> style = (Optional<String>) Optional.EMPTY;

        private Optional<List<String>> music = (Optional<List<String>>) Optional.EMPTY;

        private Optional<String> desc = (Optional<String>) Optional.EMPTY;

        public VideoGeneration() {

        }

        public Optional<String> getDesc() {
            return desc;
        }

        public Optional<String> getFailHits() {
            return fail_hits;
        }

        public Optional<List<Common.VideoCutMessage>> getMessageList() {
            return message_list;
        }

        public Optional<List<String>> getMusic() {
            return music;
        }

        public Optional<String> getQuery() {
            return query;
        }

        /**
         * style to be used
         */
        public Optional<String> getStyle() {
            return style;
        }

        public Optional<String> getSucHits() {
            return suc_hits;
        }

        public Optional<Boolean> isAgain() {
            return again;
        }

        public VideoGeneration setAgain(boolean again) {
            this.again = Optional.ofNull(again);
            return this;
        }

        public VideoGeneration setDesc(String desc) {
            this.desc = Optional.ofNull(desc);
            return this;
        }

        public VideoGeneration setFailHits(String failHits) {
            this.fail_hits = Optional.ofNull(failHits);
            return this;
        }

        public VideoGeneration setMessageList(List<Common.VideoCutMessage> messageList) {
            this.message_list = Optional.ofNull(messageList);
            return this;
        }

        public VideoGeneration setMusic(List<String> music) {
            this.music = Optional.ofNull(music);
            return this;
        }

        public VideoGeneration setQuery(String query) {
            this.query = Optional.ofNull(query);
            return this;
        }

        public VideoGeneration setStyle(String style) {
            this.style = Optional.ofNull(style);
            return this;
        }

        public VideoGeneration setSucHits(String sucHits) {
            this.suc_hits = Optional.ofNull(sucHits);
            return this;
        }
    }

    @NamespaceName(namespace = "Template", name = "VehicleDialEmoticons")
    public static class VehicleDialEmoticons implements InstructionPayload {
        /**
         * left and right are separate lists, and no length check relates one to the other.
         */
        @Required
        private List<Integer> left;

        @Required
        private List<Integer> right;

        public VehicleDialEmoticons() {

        }

        public VehicleDialEmoticons(List<Integer> left, List<Integer> right) {
            this.left = left;
            this.right = right;
        }

        @Required
        public List<Integer> getLeft() {
            return left;
        }

        @Required
        public List<Integer> getRight() {
            return right;
        }

        @Required
        public VehicleDialEmoticons setLeft(List<Integer> left) {
            this.left = left;
            return this;
        }

        @Required
        public VehicleDialEmoticons setRight(List<Integer> right) {
            this.right = right;
            return this;
        }
    }

    public static class VehicleControlResultItem {
        @Required
        private VehicleControlResultType type;

        /**
         * Only type is Required; the two descriptions and the icon may all stay EMPTY.
         */
        private Optional<String> operation_desc = (Optional<String>) Optional.EMPTY;

        private Optional<String> result_desc = (Optional<String>) Optional.EMPTY;

        private Optional<VehicleDeviceIcon> icon = (Optional<VehicleDeviceIcon>) Optional.EMPTY;

        public VehicleControlResultItem() {

        }

        public VehicleControlResultItem(VehicleControlResultType type) {
            this.type = type;
        }

        public Optional<VehicleDeviceIcon> getIcon() {
            return icon;
        }

        public Optional<String> getOperationDesc() {
            return operation_desc;
        }

        public Optional<String> getResultDesc() {
            return result_desc;
        }

        @Required
        public VehicleControlResultType getType() {
            return type;
        }

        public VehicleControlResultItem setIcon(VehicleDeviceIcon icon) {
            this.icon = Optional.ofNull(icon);
            return this;
        }

        public VehicleControlResultItem setOperationDesc(String operationDesc) {
            this.operation_desc = Optional.ofNull(operationDesc);
            return this;
        }

        public VehicleControlResultItem setResultDesc(String resultDesc) {
            this.result_desc = Optional.ofNull(resultDesc);
            return this;
        }

        @Required
        public VehicleControlResultItem setType(VehicleControlResultType type) {
            this.type = type;
            return this;
        }
    }

    @NamespaceName(namespace = "Template", name = "VehicleControlResultCard")
    public static class VehicleControlResultCard implements InstructionPayload {
        /**
         * The list is Required, but nothing here rejects an empty list.
         */
        @Required
        private List<VehicleControlResultItem> items;

        public VehicleControlResultCard() {

        }

        public VehicleControlResultCard(List<VehicleControlResultItem> items) {
            this.items = items;
        }

        @Required
        public List<VehicleControlResultItem> getItems() {
            return items;
        }

        @Required
        public VehicleControlResultCard setItems(List<VehicleControlResultItem> items) {
            this.items = items;
            return this;
        }
    }

    /**
     * Holds a single required url that is null until set when built with the no-arg constructor.
     */
    public static class AnimationConfig {

        @Required
        private String url;

        public AnimationConfig() {
        }

        public AnimationConfig(String url) {
            this.url = url;
        }

        @Required
        public String getUrl() {
            return url;
        }

        @Required
        public AnimationConfig setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * Horizontal and vertical alignment, both optional. There is no constructor taking values, so
     * both start empty and are set only through the setters.
     */
    public static class Align {
        private Optional<String> h_align;
        private Optional<String> v_align;

        public Align() {
            this.h_align = (Optional<String>) Optional.EMPTY;
            this.v_align = (Optional<String>) Optional.EMPTY;
        }

        public Optional<String> getHAlign() {
            return h_align;
        }

        public Optional<String> getVAlign() {
            return v_align;
        }

        public Align setHAlign(String hAlign) {
            this.h_align = Optional.of(hAlign);
            return this;
        }

        public Align setVAlign(String vAlign) {
            this.v_align = Optional.of(vAlign);
            return this;
        }
    }

    /**
     * Use getId, not ordinal(), for the numeric value. UNKNOWN has ordinal 0 but id -1, and
     * DICTIONARY has ordinal 1 but id 0, so swapping one for the other shifts every value by one.
     * Reordering the constants changes their ordinals but not their ids.
     */
    public enum TranslationType {
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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

    public enum TimeType {
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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

    /**
     * 表格标题
     */
    public static class TableTitle {
        /**
         * The text is a full Title, so it carries its own required main and sub titles.
         */
        @Required
        private Title text;
        private Optional<Image> image = (Optional<Image>) Optional.EMPTY;

        public TableTitle() {}

        public TableTitle(Title title) {
            text = title;
        }

        @Required
        public Title getText() {
            return text;
        }

        @Required
        public TableTitle setText(Title title) {
            text = title;
            return this;
        }

        public Optional<Image> getImage() {
            return image;
        }

        public TableTitle setImage(Image image) {
            this.image = Optional.of(image);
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

    /**
     * 表格数据
     */
    public static class TableData {
        @Required
        private List<TableHeader> headers;
        /**
         * Each inner list is one row of cells. No check here makes a row hold as many cells as
         * there are headers.
         */
        @Required
        private List<List<TableCell>> data;

        public TableData() {}

        public TableData(List<TableHeader> tableHeaders, List<List<TableCell>> tableCells) {
            headers = tableHeaders;
            data = tableCells;
        }

        @Required
        public List<TableHeader> getHeaders() {
            return headers;
        }

        @Required
        public TableData setHeaders(List<TableHeader> headers) {
            this.headers = headers;
            return this;
        }

        @Required
        public List<List<TableCell>> getData() {
            return data;
        }

        @Required
        public TableData setData(List<List<TableCell>> tableCells) {
            this.data = tableCells;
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

    /**
     * Each constant carries an explicit id that differs from its ordinal: UNKNOWN has ordinal 0
     * but id -1, and NBA_STANDINGS has ordinal 1 but id 0. Code that turns these into numbers has
     * to use getId(), not ordinal(). Reordering or inserting constants must leave every existing
     * id unchanged.
     */
    public enum TableType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        NBA_STANDINGS(0),
        WORLD_CUP_STANDINGS(1), // 世界杯积分榜
        WORLD_CUP_SQUAD_LISTS(2),	// 世界杯大名单
        WORLD_CUP_BEST_GOALSCORERS(3); // 世界杯最佳射手榜

        private int id;

        TableType(int id) {
            this.id = id;
        }

        public  int getId() {
            return id;
        }
    }

    /**
     * 表格数据
     */
    @NamespaceName(name = "Table", namespace = "Template")
    public static class Table implements InstructionPayload {
        private Optional<TableTitle> title = (Optional<TableTitle>) Optional.EMPTY;
        /**
         * An empty type, meaning setType was never called, is different from an explicit
         * TableType.UNKNOWN. getType() holds UNKNOWN only if it was passed to setType.
         */
        private Optional<TableType> type = (Optional<TableType>) Optional.EMPTY;
        /**
         * The list is stored as given, not copied, so later changes to the caller's list show up
         * in this table.
         */
        @Required
        private List<TableData> values;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;
        @Required
        private Image skill_icon;

        public Table() {}

        /**
         * Fills exactly the two required fields; every optional field is left empty.
         */
        public Table(List<TableData> tableData, Image skillIcon) {
            values = tableData;
            skill_icon = skillIcon;
        }

        public Optional<TableTitle> getTitle() {
            return title;
        }

        public Table setTitle(TableTitle title) {
            this.title = Optional.of(title);
            return this;
        }

        public  Optional<TableType> getType() {
            return type;
        }

        public Table setType(TableType type) {
            this.type = Optional.of(type);
            return this;
        }

        @Required
        public List<TableData> getValues() {
            return values;
        }

        @Required
        public Table setValues(List<TableData> values) {
            this.values = values;
            return this;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Table setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Table setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public Table setSkillIcon(Image skillIcon) {
            skill_icon = skillIcon;
            return this;
        }
    }

    /**
     * Both title and text are required, and the no-argument constructor leaves them null.
     */
    public static class TTSTextItem {
        @Required
        private Title title;
        @Required
        private String text;

        public TTSTextItem() {}

        public TTSTextItem(Title title, String text) {
            this.title = title;
            this.text = text;
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public TTSTextItem setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public TTSTextItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * No field is required, so a new card has both lists empty until they are set.
     */
    public static class SynonymCardV2 {
        private Optional<List<MachineTranslation>> translations = (Optional<List<MachineTranslation>>) Optional.EMPTY;
        private Optional<List<String>> synonym_words = (Optional<List<String>>) Optional.EMPTY;

        public Optional<List<String>> getSynonymWords() {
            return synonym_words;
        }

        public Optional<List<MachineTranslation>> getTranslations() {
            return translations;
        }

        public SynonymCardV2 setSynonymWords(List<String> synonymWords) {
            synonym_words = Optional.of(synonymWords);
            return this;
        }

        public SynonymCardV2 setTranslations(List<MachineTranslation> translations) {
            this.translations = Optional.of(translations);
            return this;
        }
    }

    /**
     * A target given by its name, with an optional identifier. The no-arg constructor leaves the
     * required name null until setName is called.
     */
    public static class LocalTarget {
        private Optional<String> identifier;
        @Required private String name;

        /**
         * Leaves name null. Only the optional field gets a value here.
         */
        public LocalTarget() {
            // The cast is unchecked and erased at run time, so the one shared EMPTY instance can
            // stand for an absent value of any element type. The same pattern recurs in every
            // constructor below.
            this.identifier = (Optional<String>) Optional.EMPTY;
        }

        public LocalTarget(String name) {
            this.name = name;
            this.identifier = (Optional<String>) Optional.EMPTY;
        }

        public Optional<String> getIdentifier() {
            return identifier;
        }

        @Required
        public String getName() {
            return name;
        }

        /**
         * Wraps the value as present. No setter in this file turns a field back to empty, so once
         * set it stays present for the life of the object.
         */
        public LocalTarget setIdentifier(String identifier) {
            this.identifier = Optional.of(identifier);
            return this;
        }

        @Required
        public LocalTarget setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Switch item
     */
    public static class SwitchItem {
        @Required
        private Title title;
        private Optional<String> status = (Optional<String>) Optional.EMPTY;
        private Optional<LocalTarget> target = (Optional<LocalTarget>) Optional.EMPTY;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        private Optional<String> number_title = (Optional<String>) Optional.EMPTY;

        public SwitchItem() {}

        public SwitchItem(Title itemTitle) {
            title = itemTitle;
        }

        @Required
        public SwitchItem setTitle(Title title) {
            this.title = title;
            return this;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public SwitchItem setStatus(String status) {
            this.status = Optional.of(status);
            return this;
        }

        public Optional<String> getStatus() {
            return status;
        }

        public SwitchItem setTarget(LocalTarget target) {
            this.target = Optional.of(target);
            return this;
        }

        public Optional<LocalTarget> getTarget() {
            return target;
        }

        public SwitchItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public SwitchItem setNumberTitle(String numberTitle) {
            number_title = Optional.of(numberTitle);
            return this;
        }

        public Optional<String> getNumberTitle() {
            return number_title;
        }
    }

    /**
     * Same id scheme as TableType: UNKNOWN is id -1 at ordinal 0, DEFAULT is id 0 at ordinal 1,
     * and COUNTDOWN is id 1 at ordinal 2. Read ids with getId().
     */
    public enum SwitchPanelType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        DEFAULT(0),
        COUNTDOWN(1);

        private int id;

        SwitchPanelType(int id) {
            this.id = id;
        }

        public  int getId() {
            return id;
        }
    }

    /**
     * Switch panel template
     */
    @NamespaceName(name = "SwitchPanel", namespace = "Template")
    public static class SwitchPanel implements InstructionPayload {
        /**
         * title and skill_icon are the only required fields and the ones the two-argument
         * constructor sets. The other seven fields start empty.
         */
        @Required
        private Title title;
        @Required
        private Image skill_icon;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        private Optional<String> status = (Optional<String>) Optional.EMPTY;
        private Optional<SwitchPanelType> type = (Optional<SwitchPanelType>) Optional.EMPTY;
        private Optional<LocalTarget> target = (Optional<LocalTarget>) Optional.EMPTY;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;
        private Optional<String> number_title = (Optional<String>) Optional.EMPTY;

        public SwitchPanel() {}

        public SwitchPanel(Title templateTitle, Image icon) {
            title = templateTitle;
            skill_icon = icon;
        }

        @Required
        public SwitchPanel setTitle(Title title) {
            this.title = title;
            return this;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public SwitchPanel setSkillIcon(Image skillIcon) {
            skill_icon = skillIcon;
            return this;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public SwitchPanel setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public SwitchPanel setStatus(String status) {
            this.status = Optional.of(status);
            return this;
        }

        public Optional<String> getStatus() {
            return status;
        }

        public  Optional<SwitchPanelType> getType() {
            return type;
        }

        public SwitchPanel setType(SwitchPanelType type) {
            this.type = Optional.of(type);
            return this;
        }

        public SwitchPanel setTarget(LocalTarget target) {
            this.target = Optional.of(target);
            return this;
        }

        public Optional<LocalTarget> getTarget() {
            return target;
        }

        public  Optional<CustomBackground> getBackground() {
            return background;
        }

        public SwitchPanel setBackground(CustomBackground customBackground) {
            this.background = Optional.of(customBackground);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public SwitchPanel setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public SwitchPanel setNumberTitle(String numberTitle) {
            number_title = Optional.of(numberTitle);
            return this;
        }

        public Optional<String> getNumberTitle() {
            return number_title;
        }
    }

    /**
     * Switch panel list
     */
    @NamespaceName(name = "SwitchPanelList", namespace = "Template")
    public static class SwitchPanelList implements InstructionPayload {
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        private Optional<SwitchPanelType> type = (Optional<SwitchPanelType>) Optional.EMPTY;
        /**
         * The deprecated titles list is still marked required, and it is the only list the
         * two-argument constructor fills. items stays empty until setItems is called. The two
         * lists are independent, so setting one never clears or copies the other.
         */
        @Deprecated
        @Required
        private List<SwitchItem> titles; // deprecated
        private Optional<List<SwitchItem>> items = (Optional<List<SwitchItem>>) Optional.EMPTY;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;
        @Required
        private Image skill_icon;

        public SwitchPanelList() {}

        public SwitchPanelList(List<SwitchItem> switchItems, Image icon) {
            titles = switchItems;
            skill_icon = icon;
        }

        public SwitchPanelList setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<SwitchPanelType> getType() {
            return type;
        }

        public SwitchPanelList setType(SwitchPanelType type) {
            this.type = Optional.of(type);
            return this;
        }

        /**
         * Reading or writing titles never touches items, and getTitles never falls back to items.
         */
        @Deprecated
        @Required
        public SwitchPanelList setTitles(List<SwitchItem> titles) {
            this.titles = titles;
            return this;
        }

        @Deprecated
        @Required
        public List<SwitchItem> getTitles() {
            return this.titles;
        }

        public SwitchPanelList setItems(List<SwitchItem> items) {
            this.items = Optional.of(items);
            return this;
        }

        public Optional<List<SwitchItem>> getItems() {
            return items;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public SwitchPanelList setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public SwitchPanelList setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public SwitchPanelList setSkillIcon(Image image) {
            skill_icon = image;
            return this;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }
    }

    /**
     * 分步式引导
     */
    @NamespaceName(name = "SuggestionGuide", namespace = "Template")
    public static class SuggestionGuide implements InstructionPayload {
        /**
         * scene_name is the only required field. The description, guide text, image and both
         * launchers are optional and independent of one another.
         */
        @Required
        private String scene_name;
        private Optional<String> scene_description = (Optional<String>) Optional.EMPTY;
        private Optional<String> guide_text = (Optional<String>) Optional.EMPTY;
        private Optional<Image> scene_image = (Optional<Image>) Optional.EMPTY;
        private Optional<Launcher> suggestion_launcher = (Optional<Launcher>) Optional.EMPTY;
        private Optional<Launcher> scene_launcher = (Optional<Launcher>) Optional.EMPTY;

        public SuggestionGuide() {}

        public SuggestionGuide(String sceneName) {
            scene_name = sceneName;
        }

        @Required
        public SuggestionGuide setSceneName(String sceneName) {
            scene_name = sceneName;
            return this;
        }

        @Required
        public String getSceneName() {
            return scene_name;
        }

        public SuggestionGuide setSceneDescription(String description) {
            scene_description = Optional.of(description);
            return this;
        }

        public Optional<String> getSceneDescription() {
            return scene_description;
        }

        public SuggestionGuide setGuideText(String guideText) {
            guide_text = Optional.of(guideText);
            return this;
        }

        public Optional<String> getGuideText() {
            return guide_text;
        }

        public SuggestionGuide setSceneImage(Image image) {
            scene_image = Optional.of(image);
            return this;
        }

        public Optional<Image> getSceneImage() {
            return scene_image;
        }

        public SuggestionGuide setSuggestionLauncher(Launcher launcher) {
            suggestion_launcher = Optional.of(launcher);
            return this;
        }

        public Optional<Launcher> getSuggestionLauncher() {
            return suggestion_launcher;
        }

        public SuggestionGuide setSceneLauncher(Launcher launcher) {
            scene_launcher = Optional.of(launcher);
            return this;
        }

        public Optional<Launcher> getSceneLauncher() {
            return scene_launcher;
        }

    }

    @NamespaceName(name = "StreamImageList", namespace = "Template")
    public static class StreamImageList implements InstructionPayload {
        /**
         * As with titles in SwitchPanelList, the deprecated image_list is still required and is
         * what the one-argument constructor fills. image_items remains empty until setImageItems
         * is called.
         */
        @Deprecated
        @Required
        private List<Image> image_list; // deprecated
        /**
         * This position is separate from the image_position each StreamImage carries. Nothing in
         * this class keeps the two in step.
         */
        @Deprecated
        private Optional<StreamImagePosition> image_position = (Optional<StreamImagePosition>) Optional.EMPTY;
        private Optional<List<StreamImageItem>> image_items = (Optional<List<StreamImageItem>>) Optional.EMPTY;

        public StreamImageList() {}

        public StreamImageList(List<Image> images) {
            image_list = images;
        }

        @Deprecated
        public Optional<StreamImagePosition> getImagePosition() {
            return image_position;
        }

        @Deprecated
        public StreamImageList setImagePosition(StreamImagePosition imagePosition) {
            image_position = Optional.of(imagePosition);
            return this;
        }

        @Deprecated
        @Required
        public StreamImageList setImageList(List<Image> images) {
            image_list = images;
            return this;
        }

        /**
         * Returns only image_list and never reads from image_items.
         */
        @Deprecated
        @Required
        public List<Image> getImageList() {
            return image_list;
        }

        public StreamImageList setImageItems(List<StreamImageItem> imageItems) {
            image_items = Optional.of(imageItems);
            return this;
        }

        public Optional<List<StreamImageItem>> getImageItems() {
            return image_items;
        }
    }

    /**
     * Every field is optional and there is only the default constructor, so a new item has all
     * five fields empty.
     */
    public static class StreamImageItem {
        private Optional<StreamImage> image = (Optional<StreamImage>) Optional.EMPTY;
        private Optional<List<StreamImageIcon>> initial_icon = (Optional<List<StreamImageIcon>>) Optional.EMPTY;
        private Optional<StreamImageIcon> sub_title = (Optional<StreamImageIcon>) Optional.EMPTY;
        private Optional<JsonNode> operations = (Optional<JsonNode>) Optional.EMPTY;
        private Optional<ResourceItem> resourceItems = (Optional<ResourceItem>) Optional.EMPTY;

        public Optional<ResourceItem> getResourceItems() {
            return resourceItems;
        }

        public StreamImageItem setResourceItems(ResourceItem resourceItem) {
            resourceItems = Optional.of(resourceItem);
            return this;
        }

        public Optional<StreamImage> getImage() {
            return image;
        }

        public StreamImageItem setImage(StreamImage streamImage) {
            image = Optional.of(streamImage);
            return this;
        }

        public StreamImageItem setInitialIcon(List<StreamImageIcon> streamImageIcons) {
            initial_icon = Optional.of(streamImageIcons);
            return this;
        }

        public Optional<List<StreamImageIcon>> getInitialIcon() {
            return initial_icon;
        }

        public StreamImageItem setSubTitle(StreamImageIcon subTitle) {
            sub_title = Optional.of(subTitle);
            return this;
        }

        public Optional<StreamImageIcon> getSubTitle() {
            return sub_title;
        }

        public StreamImageItem setOperations(JsonNode holder) {
            operations = Optional.of(holder);
            return this;
        }

        public Optional<JsonNode> getOperations() {
            return operations;
        }
    }

    /**
     * dark_icon is kept apart from icon, so setting one neither fills nor changes the other.
     */
    public static class StreamImageIcon {
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;
        private Optional<Image> dark_icon = (Optional<Image>) Optional.EMPTY;
        private Optional<StreamIconPosition> icon_position = (Optional<StreamIconPosition>) Optional.EMPTY;
        private Optional<String> desc = (Optional<String>) Optional.EMPTY;

        public Optional<Image> getDarkIcon() {
            return dark_icon;
        }

        public StreamImageIcon setDarkIcon(Image icon) {
            this.dark_icon = Optional.of(icon);
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public StreamImageIcon setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        public Optional<StreamIconPosition> getIconPosition() {
            return icon_position;
        }

        public StreamImageIcon setIconPosition(StreamIconPosition iconPosition) {
            this.icon_position = Optional.of(iconPosition);
            return this;
        }

        public Optional<String> getDesc() {
            return desc;
        }

        public StreamImageIcon setDesc(String description) {
            this.desc = Optional.of(description);
            return this;
        }
    }

    /**
     * Both fields are optional, so an item can carry an image with no position or a position with
     * no image.
     */
    public static class StreamImage {
        private Optional<Image> image = (Optional<Image>) Optional.EMPTY;
        private Optional<StreamImagePosition> image_position = (Optional<StreamImagePosition>) Optional.EMPTY;

        public Optional<Image> getImage() {
            return image;
        }

        public StreamImage setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        public Optional<StreamImagePosition> getImagePosition() {
            return image_position;
        }

        public StreamImage setImagePosition(StreamImagePosition imagePosition) {
            this.image_position = Optional.of(imagePosition);
            return this;
        }
    }

    public static class StockDetail {
        private Optional<String> code = (Optional<String>) Optional.EMPTY;
        private Optional<String> market = (Optional<String>) Optional.EMPTY;
        private Optional<String> name = (Optional<String>) Optional.EMPTY;
        /**
         * The price setters take a primitive double, so a stored price is never null. A price is
         * absent only when its setter was never called.
         */
        private Optional<Double> highest_price = (Optional<Double>) Optional.EMPTY;
        private Optional<Double> lowest_price = (Optional<Double>) Optional.EMPTY;
        private Optional<Double> close_price = (Optional<Double>) Optional.EMPTY;
        private Optional<Double> cur_price = (Optional<Double>) Optional.EMPTY;
        private Optional<Double> change_amount = (Optional<Double>) Optional.EMPTY;
        private Optional<Double> change_ratio = (Optional<Double>) Optional.EMPTY;

        public Optional<String> getCode() {
            return code;
        }

        public StockDetail setCode(String code) {
            this.code = Optional.of(code);
            return this;
        }

        public Optional<String> getMarket() {
            return market;
        }

        public StockDetail setMarket(String market) {
            this.market = Optional.of(market);
            return this;
        }

        public Optional<String> getName() {
            return name;
        }

        public StockDetail setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        public Optional<Double> getHighestPrice() {
            return highest_price;
        }

        public StockDetail setHighestPrice(double highestPrice) {
            this.highest_price = Optional.of(highestPrice);
            return this;
        }

        public Optional<Double> getLowestPrice() {
            return lowest_price;
        }

        public StockDetail setLowestPrice(double lowestPrice) {
            this.lowest_price = Optional.of(lowestPrice);
            return this;
        }

        public Optional<Double> getClosePrice() {
            return close_price;
        }

        public StockDetail setClosePrice(double closePrice) {
            this.close_price = Optional.of(closePrice);
            return this;
        }

        public Optional<Double> getCurPrice() {
            return cur_price;
        }

        public StockDetail setCurPrice(double curPrice) {
            this.cur_price = Optional.of(curPrice);
            return this;
        }

        public Optional<Double> getChangeAmount() {
            return change_amount;
        }

        public StockDetail setChangeAmount(double changeAmount) {
            this.change_amount = Optional.of(changeAmount);
            return this;
        }

        public Optional<Double> getChangeRatio() {
            return change_ratio;
        }

        public StockDetail setChangeRatio(double changeRatio) {
            this.change_ratio = Optional.of(changeRatio);
            return this;
        }
    }

    // 设施可用时间
    public static class FacilityTime {
        /**
         * 图标资源，Image类型
         */
        private Optional<Image> icon = Optional.EMPTY;
        /**
         * 时间描述
         */
        @Required
        private String time;

        public FacilityTime() {
        }

        public FacilityTime(String time) {
            this.time = time;
        }

        /**
         * 获取图标资源，Image类型
         *
         * @return icon 图标资源，Image类型
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * 获取时间描述
         *
         * @return time 时间描述
         */
        @Required
        public String getTime() {
            return time;
        }

        /**
         * 图标资源，Image类型
         *
         * @param icon 图标资源，Image类型
         * @return 当前对象
         */
        public FacilityTime setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * 时间描述
         *
         * @param time 时间描述
         * @return 当前对象
         */
        @Required
        public FacilityTime setTime(String time) {
            this.time = time;
            return this;
        }
    }

    // 设施位置
    public static class FacilityLocation {
        /**
         * 图标资源，Image类型
         */
        private Optional<Image> icon = Optional.EMPTY;
        /**
         * 位置描述
         */
        @Required
        private String location;

        public FacilityLocation() {
        }

        public FacilityLocation(String location) {
            this.location = location;
        }

        /**
         * 获取图标资源，Image类型
         *
         * @return icon 图标资源，Image类型
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * 获取位置描述
         *
         * @return location 位置描述
         */
        @Required
        public String getLocation() {
            return location;
        }

        /**
         * 图标资源，Image类型
         *
         * @param icon 图标资源，Image类型
         * @return 当前对象
         */
        public FacilityLocation setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * 位置描述
         *
         * @param location 位置描述
         * @return 当前对象
         */
        @Required
        public FacilityLocation setLocation(String location) {
            this.location = location;
            return this;
        }
    }

    // 比赛状态
    public enum SportMatchStatus {
        /**
         * 比赛状态UNKNOWN
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        /**
         * 比赛状态未开始
         */
        NOT_STARTED(0),
        /**
         * 比赛状态进行中
         */
        ON_GOING(1),
        /**
         * 比赛状态已完成
         */
        FINISHED(2),
        /**
         * 比赛状态直播中
         */
        IN_LIVE(3),
        /**
         * 比赛状态直播异常
         */
        LIVE_EXCEPTION(4);

        /**
         * The id is set once per constant by the constructor and is separate from ordinal().
         * UNKNOWN has ordinal 0 but id -1, and NOT_STARTED has ordinal 1 but id 0. For the
         * constants shown, ordinal() is always getId() + 1, but that link breaks if constants are
         * reordered or one is inserted. Code that needs the numeric status should use getId.
         */
        private int id;

        /**
         * The ids run from -1 to 4 with no repeats. Any new constant needs an unused number to
         * keep getId one-to-one with the constants.
         */
        SportMatchStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    // 智能胶囊模板类型
    public enum SmartCapsuleType {
        /**
         * 智能胶囊 -- 类型 -- UNKNOWN
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        /**
         * 智能胶囊 -- 类型 -- LOADING
         */
        LOADING(0),
        /**
         * 智能胶囊 -- 类型 -- COMPLETION
         */
        COMPLETION(1);

        private int id;

        SmartCapsuleType(int id) {
            this.id = id;
        }

        /**
         * Returns the fixed id, for example 1 for COMPLETION, which does not move if constants are
         * reordered.
         */
        public int getId() {
            return id;
        }
    }

    /**
     * 股票模板
     */
    @NamespaceName(name = "Stock", namespace = "Template")
    public static class Stock implements InstructionPayload {
        /**
         * 股票信息
         */
        @Required
        private List<StockDetail> stocks;
        /**
         * 注脚等辅助信息
         */
        private Optional<String> tip = Optional.EMPTY;
        /**
         * 详情页H5 URL
         */
        private Optional<String> h5_url = Optional.EMPTY;
        /**
         * 详情页Android launcher
         */
        private Optional<Launcher> intent = Optional.EMPTY;
        /**
         * 模板小图标，Image类型
         */
        private Optional<Image> skill_icon = Optional.EMPTY;

        public Stock() {
        }

        public Stock(List<StockDetail> stocks) {
            this.stocks = stocks;
        }

        /**
         * 获取详情页H5 URL
         *
         * @return h5_url 详情页H5 URL
         */
        public Optional<String> getH5Url() {
            // The field is h5_url while its accessors are getH5Url and setH5Url. Renaming the
            // field does not rename the accessors, and the reverse is also true.
            return h5_url;
        }

        /**
         * 获取详情页Android launcher
         *
         * @return intent 详情页Android launcher
         */
        public Optional<Launcher> getIntent() {
            return intent;
        }

        /**
         * 获取模板小图标，Image类型
         *
         * @return skill_icon 模板小图标，Image类型
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 获取股票信息
         *
         * @return stocks 股票信息
         */
        @Required
        public List<StockDetail> getStocks() {
            return stocks;
        }

        /**
         * 获取注脚等辅助信息
         *
         * @return tip 注脚等辅助信息
         */
        public Optional<String> getTip() {
            return tip;
        }

        /**
         * 详情页H5 URL
         *
         * @param h5_url 详情页H5 URL
         * @return 当前对象
         */
        public Stock setH5Url(String h5_url) {
            // h5_url and intent are independent fields. Nothing here stops both from being set, or
            // both from being left empty.
            this.h5_url = Optional.of(h5_url);
            return this;
        }

        /**
         * 详情页Android launcher
         *
         * @param intent 详情页Android launcher
         * @return 当前对象
         */
        public Stock setIntent(Launcher intent) {
            this.intent = Optional.of(intent);
            return this;
        }

        /**
         * 模板小图标，Image类型
         *
         * @param skill_icon 模板小图标，Image类型
         * @return 当前对象
         */
        public Stock setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

        /**
         * 股票信息
         *
         * @param stocks 股票信息
         * @return 当前对象
         */
        @Required
        public Stock setStocks(List<StockDetail> stocks) {
            this.stocks = stocks;
            return this;
        }

        /**
         * 注脚等辅助信息
         *
         * @param tip 注脚等辅助信息
         * @return 当前对象
         */
        public Stock setTip(String tip) {
            this.tip = Optional.of(tip);
            return this;
        }
    }

    /**
     * 站台模板
     */
    @NamespaceName(name = "Stations", namespace = "Template")
    public static class Stations implements InstructionPayload {
        /**
         * 专辑信息，StationItem
         */
        @Required
        private List<StationItem> items;
        /**
         * 标题
         */
        private Optional<String> title = Optional.EMPTY;
        /**
         * 模板小图标，Image类型
         */
        private Optional<Image> skill_icon = Optional.EMPTY;

        public Stations() {
        }

        public Stations(List<StationItem> items) {
            this.items = items;
        }

        /**
         * 获取专辑信息，StationItem
         *
         * @return items 专辑信息，StationItem
         */
        @Required
        public List<StationItem> getItems() {
            return items;
        }

        /**
         * 获取模板小图标，Image类型
         *
         * @return skill_icon 模板小图标，Image类型
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 获取标题
         *
         * @return title 标题
         */
        public Optional<String> getTitle() {
            return title;
        }

        /**
         * 专辑信息，StationItem
         *
         * @param items 专辑信息，StationItem
         * @return 当前对象
         */
        @Required
        public Stations setItems(List<StationItem> items) {
            // Stores the list reference as given, so the caller's list and this object share one
            // list.
            this.items = items;
            return this;
        }

        /**
         * 模板小图标，Image类型
         *
         * @param skill_icon 模板小图标，Image类型
         * @return 当前对象
         */
        public Stations setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

        /**
         * 标题
         *
         * @param title 标题
         * @return 当前对象
         */
        public Stations setTitle(String title) {
            this.title = Optional.of(title);
            return this;
        }
    }

    /**
     * 专辑条目
     */
    public static class StationItem {
        private Optional<Image> album_cover = Optional.EMPTY;
        private Optional<String> category = Optional.EMPTY;
        @Required
        private String id;
        @Required
        private String ai_album_id;
        @Required
        private String album_name;
        @Required
        private String origin;
        @Required
        private String chinese_name;
        /**
         * episode_num is a primitive int. An item built with the no-arg constructor reports 0,
         * which cannot be told apart from an explicit 0.
         */
        @Required
        private int episode_num;
        /**
         * payment is a primitive boolean and reads false until set, the same as an explicit false.
         */
        @Required
        private boolean payment;

        public StationItem() {
        }

        public StationItem(String id, String ai_album_id, String album_name, String origin, String chinese_name,
                int episode_num, boolean payment) {
            this.id = id;
            this.ai_album_id = ai_album_id;
            this.album_name = album_name;
            this.origin = origin;
            this.chinese_name = chinese_name;
            this.episode_num = episode_num;
            this.payment = payment;
        }

        @Required
        public String getAiAlbumId() {
            return ai_album_id;
        }

        public Optional<Image> getAlbumCover() {
            return album_cover;
        }

        @Required
        public String getAlbumName() {
            return album_name;
        }

        public Optional<String> getCategory() {
            return category;
        }

        @Required
        public String getChineseName() {
            return chinese_name;
        }

        @Required
        public int getEpisodeNum() {
            return episode_num;
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public String getOrigin() {
            return origin;
        }

        /**
         * The boolean accessor uses the "is" prefix, unlike every other getter in this file.
         */
        @Required
        public boolean isPayment() {
            return payment;
        }

        @Required
        public StationItem setAiAlbumId(String ai_album_id) {
            this.ai_album_id = ai_album_id;
            return this;
        }

        public StationItem setAlbumCover(Image album_cover) {
            this.album_cover = Optional.of(album_cover);
            return this;
        }

        @Required
        public StationItem setAlbumName(String album_name) {
            this.album_name = album_name;
            return this;
        }

        public StationItem setCategory(String category) {
            this.category = Optional.of(category);
            return this;
        }

        @Required
        public StationItem setChineseName(String chinese_name) {
            this.chinese_name = chinese_name;
            return this;
        }

        @Required
        public StationItem setEpisodeNum(int episode_num) {
            this.episode_num = episode_num;
            return this;
        }

        @Required
        public StationItem setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public StationItem setOrigin(String origin) {
            this.origin = origin;
            return this;
        }

        @Required
        public StationItem setPayment(boolean payment) {
            this.payment = payment;
            return this;
        }
    }

    /**
     * 比赛队伍
     */
    public static class SportMatchTeam {
        /**
         * 队伍图片资源，Image类型
         */
        private Optional<Image> image = Optional.EMPTY;
        /**
         * 队伍名字
         */
        @Required
        private String name;
        /**
         * 队伍得分
         */
        private Optional<Integer> score = Optional.EMPTY;

        public SportMatchTeam() {
        }

        public SportMatchTeam(String name) {
            this.name = name;
        }

        /**
         * 获取队伍图片资源，Image类型
         *
         * @return image 队伍图片资源，Image类型
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取队伍名字
         *
         * @return name 队伍名字
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 获取队伍得分
         *
         * @return score 队伍得分
         */
        public Optional<Integer> getScore() {
            return score;
        }

        /**
         * 队伍图片资源，Image类型
         *
         * @param image 队伍图片资源，Image类型
         * @return 当前对象
         */
        public SportMatchTeam setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * 队伍名字
         *
         * @param name 队伍名字
         * @return 当前对象
         */
        @Required
        public SportMatchTeam setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 队伍得分
         *
         * @param score 队伍得分
         * @return 当前对象
         */
        public SportMatchTeam setScore(int score) {
            // The int is boxed to Integer before wrapping. A score of 0 is therefore stored as
            // present, unlike Optional.EMPTY, which means no score was set.
            this.score = Optional.of(score);
            return this;
        }
    }

    /**
     * 比赛时间段
     */
    public static class SportMatchSchedule {
        /**
         * 日期
         */
        @Required
        private String date;
        /**
         * 每个时间的A比赛信息，SportMatchMoment
         */
        @Required
        private List<SportMatchMoment> moments;

        public SportMatchSchedule() {
        }

        /**
         * date is kept as a String without parsing or format check. moments is stored by
         * reference.
         */
        public SportMatchSchedule(String date, List<SportMatchMoment> moments) {
            this.date = date;
            this.moments = moments;
        }

        /**
         * 获取日期
         *
         * @return date 日期
         */
        @Required
        public String getDate() {
            return date;
        }

        /**
         * 获取每个时间的A比赛信息，SportMatchMoment
         *
         * @return moments 每个时间的A比赛信息，SportMatchMoment
         */
        @Required
        public List<SportMatchMoment> getMoments() {
            return moments;
        }

        /**
         * 日期
         *
         * @param date 日期
         * @return 当前对象
         */
        @Required
        public SportMatchSchedule setDate(String date) {
            this.date = date;
            return this;
        }

        /**
         * 每个时间的A比赛信息，SportMatchMoment
         *
         * @param moments 每个时间的A比赛信息，SportMatchMoment
         * @return 当前对象
         */
        @Required
        public SportMatchSchedule setMoments(List<SportMatchMoment> moments) {
            this.moments = moments;
            return this;
        }
    }

    /**
     * 每个时间比赛
     */
    public static class SportMatchMoment {
        /**
         * 开始时间
         */
        @Required
        private String start_time;
        /**
         * 比赛项目小项目的阶段信息
         */
        private Optional<String> sub_event_stage = Optional.EMPTY;
        /**
         * 比赛项目描述，partner name
         */
        private Optional<String> participants = Optional.EMPTY;
        /**
         * 比赛分组信息
         */
        private Optional<String> group = Optional.EMPTY;
        /**
         * 点击图标后的A，Launcher类型
         */
        private Optional<Launcher> launcher = Optional.EMPTY;
        /**
         * 比赛项目队伍信息列表，SportMatchTeam
         */
        private Optional<List<SportMatchTeam>> teams = Optional.EMPTY;
        /**
         * 比赛项目
         */
        @Required
        private String event;
        /**
         * 比赛项目小项目
         */
        @Required
        private String sub_event;
        /**
         * 比赛状态
         */
        @Required
        private SportMatchStatus status;

        public SportMatchMoment() {
        }

        /**
         * The parameter order (startTime, status, event, subEvent) differs from the field
         * declaration order. start_time and sub_event are assigned without "this." because the
         * camelCase parameter names do not clash with the snake_case fields. sub_event_stage,
         * participants, group, launcher and teams stay Optional.EMPTY.
         */
        public SportMatchMoment(String startTime, SportMatchStatus status, String event, String subEvent) {
            start_time = startTime;
            this.status = status;
            this.event = event;
            sub_event = subEvent;
        }

        /**
         * 获取比赛项目
         *
         * @return event 比赛项目
         */
        @Required
        public String getEvent() {
            return event;
        }

        /**
         * 获取比赛分组信息
         *
         * @return group 比赛分组信息
         */
        public Optional<String> getGroup() {
            return group;
        }

        /**
         * 获取点击图标后的A，Launcher类型
         *
         * @return launcher 点击图标后的A，Launcher类型
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 获取比赛项目描述，partner name
         *
         * @return participants 比赛项目描述，partner name
         */
        public Optional<String> getParticipants() {
            return participants;
        }

        /**
         * 获取开始时间
         *
         * @return start_time 开始时间
         */
        @Required
        public String getStartTime() {
            return start_time;
        }

        /**
         * 获取比赛状态
         *
         * @return status 比赛状态
         */
        @Required
        public SportMatchStatus getStatus() {
            // Returns null if the status was never set, which differs from
            // SportMatchStatus.UNKNOWN.
            return status;
        }

        /**
         * 获取比赛项目小项目
         *
         * @return sub_event 比赛项目小项目
         */
        @Required
        public String getSubEvent() {
            return sub_event;
        }

        /**
         * 获取比赛项目小项目的阶段信息
         *
         * @return sub_event_stage 比赛项目小项目的阶段信息
         */
        public Optional<String> getSubEventStage() {
            return sub_event_stage;
        }

        /**
         * 获取比赛项目队伍信息列表，SportMatchTeam
         *
         * @return teams 比赛项目队伍信息列表，SportMatchTeam
         */
        public Optional<List<SportMatchTeam>> getTeams() {
            return teams;
        }

        /**
         * 比赛项目
         *
         * @param event 比赛项目
         * @return 当前对象
         */
        @Required
        public SportMatchMoment setEvent(String event) {
            this.event = event;
            return this;
        }

        /**
         * 比赛分组信息
         *
         * @param group 比赛分组信息
         * @return 当前对象
         */
        public SportMatchMoment setGroup(String group) {
            this.group = Optional.of(group);
            return this;
        }

        /**
         * 点击图标后的A，Launcher类型
         *
         * @param launcher 点击图标后的A，Launcher类型
         * @return 当前对象
         */
        public SportMatchMoment setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * 比赛项目描述，partner name
         *
         * @param participants 比赛项目描述，partner name
         * @return 当前对象
         */
        public SportMatchMoment setParticipants(String participants) {
            this.participants = Optional.of(participants);
            return this;
        }

        /**
         * 开始时间
         *
         * @param start_time 开始时间
         * @return 当前对象
         */
        @Required
        public SportMatchMoment setStartTime(String start_time) {
            this.start_time = start_time;
            return this;
        }

        /**
         * 比赛状态
         *
         * @param status 比赛状态
         * @return 当前对象
         */
        @Required
        public SportMatchMoment setStatus(SportMatchStatus status) {
            // Accepts SportMatchStatus.UNKNOWN as well as the other constants. Passing null here
            // clears the field.
            this.status = status;
            return this;
        }

        /**
         * 比赛项目小项目
         *
         * @param sub_event 比赛项目小项目
         * @return 当前对象
         */
        @Required
        public SportMatchMoment setSubEvent(String sub_event) {
            this.sub_event = sub_event;
            return this;
        }

        /**
         * 比赛项目小项目的阶段信息
         *
         * @param sub_event_stage 比赛项目小项目的阶段信息
         * @return 当前对象
         */
        public SportMatchMoment setSubEventStage(String sub_event_stage) {
            this.sub_event_stage = Optional.of(sub_event_stage);
            return this;
        }

        /**
         * 比赛项目队伍信息列表，SportMatchTeam
         *
         * @param teams 比赛项目队伍信息列表，SportMatchTeam
         * @return 当前对象
         */
        public SportMatchMoment setTeams(List<SportMatchTeam> teams) {
            // An empty list passed here is stored as present-but-empty, which differs from
            // Optional.EMPTY. The list reference is kept as given, not copied.
            this.teams = Optional.of(teams);
            return this;
        }
    }

    /**
     * 奖牌榜
     */
    public static class SportMatchMedalRank {
        /**
         * 国家信息
         */
        @Required
        private String country;
        /**
         * 当前排名
         */
        @Required
        private int rank;
        /**
         * 总分信息
         */
        private Optional<String> goals_fumbles = Optional.EMPTY;
        /**
         * 队伍图片资源，Image类型
         */
        private Optional<Image> image = Optional.EMPTY;
        /**
         * 分组信息
         */
        private Optional<String> group = Optional.EMPTY;
        /**
         * 总奖牌数量
         */
        @Required
        private int total;
        /**
         * 金牌数目
         */
        @Required
        private int gold;
        /**
         * 银牌数目
         */
        @Required
        private int silver;
        /**
         * 铜牌数
         */
        @Required
        private int bronze;

        public SportMatchMedalRank() {
        }

        /**
         * Rank and the four counts are stored exactly as passed. Total is not derived from gold,
         * silver and bronze. With gold 3, silver 2 and bronze 1, a caller who wants them to agree
         * must pass 6 as total; nothing here checks it.
         */
        public SportMatchMedalRank(String country, int rank, int total, int gold, int silver, int bronze) {
            this.country = country;
            this.rank = rank;
            this.total = total;
            this.gold = gold;
            this.silver = silver;
            this.bronze = bronze;
        }

        /**
         * 获取铜牌数
         *
         * @return bronze 铜牌数
         */
        @Required
        public int getBronze() {
            return bronze;
        }

        /**
         * 获取国家信息
         *
         * @return country 国家信息
         */
        @Required
        public String getCountry() {
            return country;
        }

        /**
         * 获取总分信息
         *
         * @return goals_fumbles 总分信息
         */
        public Optional<String> getGoalsFumbles() {
            return goals_fumbles;
        }

        /**
         * 获取金牌数目
         *
         * @return gold 金牌数目
         */
        @Required
        public int getGold() {
            return gold;
        }

        /**
         * 获取分组信息
         *
         * @return group 分组信息
         */
        public Optional<String> getGroup() {
            return group;
        }

        /**
         * 获取队伍图片资源，Image类型
         *
         * @return image 队伍图片资源，Image类型
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取当前排名
         *
         * @return rank 当前排名
         */
        @Required
        public int getRank() {
            // rank is stored as given. Nothing here checks it against the other rows or against
            // the medal counts.
            return rank;
        }

        /**
         * 获取银牌数目
         *
         * @return silver 银牌数目
         */
        @Required
        public int getSilver() {
            return silver;
        }

        /**
         * 获取总奖牌数量
         *
         * @return total 总奖牌数量
         */
        @Required
        public int getTotal() {
            return total;
        }

        /**
         * 铜牌数
         *
         * @param bronze 铜牌数
         * @return 当前对象
         */
        @Required
        public SportMatchMedalRank setBronze(int bronze) {
            this.bronze = bronze;
            return this;
        }

        /**
         * 国家信息
         *
         * @param country 国家信息
         * @return 当前对象
         */
        @Required
        public SportMatchMedalRank setCountry(String country) {
            this.country = country;
            return this;
        }

        /**
         * 总分信息
         *
         * @param goals_fumbles 总分信息
         * @return 当前对象
         */
        public SportMatchMedalRank setGoalsFumbles(String goals_fumbles) {
            // goals_fumbles is a free-form String, not a number, and is stored without parsing.
            this.goals_fumbles = Optional.of(goals_fumbles);
            return this;
        }

        /**
         * 金牌数目
         *
         * @param gold 金牌数目
         * @return 当前对象
         */
        @Required
        public SportMatchMedalRank setGold(int gold) {
            this.gold = gold;
            return this;
        }

        /**
         * 分组信息
         *
         * @param group 分组信息
         * @return 当前对象
         */
        public SportMatchMedalRank setGroup(String group) {
            this.group = Optional.of(group);
            return this;
        }

        /**
         * 队伍图片资源，Image类型
         *
         * @param image 队伍图片资源，Image类型
         * @return 当前对象
         */
        public SportMatchMedalRank setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * 当前排名
         *
         * @param rank 当前排名
         * @return 当前对象
         */
        @Required
        public SportMatchMedalRank setRank(int rank) {
            this.rank = rank;
            return this;
        }

        /**
         * 银牌数目
         *
         * @param silver 银牌数目
         * @return 当前对象
         */
        @Required
        public SportMatchMedalRank setSilver(int silver) {
            this.silver = silver;
            return this;
        }

        /**
         * 总奖牌数量
         *
         * @param total 总奖牌数量
         * @return 当前对象
         */
        @Required
        public SportMatchMedalRank setTotal(int total) {
            // Setting total leaves the three medal counts alone. Likewise setGold, setSilver and
            // setBronze leave total unchanged, so a caller updating one must update the other.
            this.total = total;
            return this;
        }
    }

    /**
     * 比赛卡片模板
     */
    @NamespaceName(name = "SportMatch", namespace = "Template")
    public static class SportMatch implements InstructionPayload {
        /**
         * 比赛名字
         */
        @Required
        private String name;
        /**
         * 机构信息，Image类型
         */
        @Required
        private Image cp;
        /**
         * 比赛时间信息，SportMatchSchedule
         */
        private Optional<List<SportMatchSchedule>> schedule = Optional.EMPTY;
        /**
         * 奖牌榜信息，SportMatchMedalRank类型
         */
        private Optional<List<SportMatchMedalRank>> medal_ranks = Optional.EMPTY;
        /**
         * 点击图标后的A，Launcher类型
         */
        private Optional<Launcher> launcher = Optional.EMPTY;

        public SportMatch() {
        }

        public SportMatch(String name, Image cp) {
            this.name = name;
            this.cp = cp;
        }

        /**
         * 获取机构信息，Image类型
         *
         * @return cp 机构信息，Image类型
         */
        @Required
        public Image getCp() {
            // cp is a plain Image, not an Optional, so it reads null until set.
            return cp;
        }

        /**
         * 获取点击图标后的A，Launcher类型
         *
         * @return launcher 点击图标后的A，Launcher类型
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 获取奖牌榜信息，SportMatchMedalRank类型
         *
         * @return medal_ranks 奖牌榜信息，SportMatchMedalRank类型
         */
        public Optional<List<SportMatchMedalRank>> getMedalRanks() {
            return medal_ranks;
        }

        /**
         * 获取比赛名字
         *
         * @return name 比赛名字
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 获取比赛时间信息，SportMatchSchedule
         *
         * @return schedule 比赛时间信息，SportMatchSchedule
         */
        public Optional<List<SportMatchSchedule>> getSchedule() {
            return schedule;
        }

        /**
         * 机构信息，Image类型
         *
         * @param cp 机构信息，Image类型
         * @return 当前对象
         */
        @Required
        public SportMatch setCp(Image cp) {
            this.cp = cp;
            return this;
        }

        /**
         * 点击图标后的A，Launcher类型
         *
         * @param launcher 点击图标后的A，Launcher类型
         * @return 当前对象
         */
        public SportMatch setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * 奖牌榜信息，SportMatchMedalRank类型
         *
         * @param medal_ranks 奖牌榜信息，SportMatchMedalRank类型
         * @return 当前对象
         */
        public SportMatch setMedalRanks(List<SportMatchMedalRank> medal_ranks) {
            // Same rule as setSchedule: the list is kept by reference, and an empty list still
            // counts as present.
            this.medal_ranks = Optional.of(medal_ranks);
            return this;
        }

        /**
         * 比赛名字
         *
         * @param name 比赛名字
         * @return 当前对象
         */
        @Required
        public SportMatch setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 比赛时间信息，SportMatchSchedule
         *
         * @param schedule 比赛时间信息，SportMatchSchedule
         * @return 当前对象
         */
        public SportMatch setSchedule(List<SportMatchSchedule> schedule) {
            // Stores the list reference as passed. An empty list is present-but-empty, unlike
            // Optional.EMPTY.
            this.schedule = Optional.of(schedule);
            return this;
        }
    }

    /**
     * 酒店列表模板
     */
    @NamespaceName(name = "SmartHotels", namespace = "Template")
    public static class SmartHotels implements InstructionPayload {
        /**
         * 酒店列表，SmartHotel
         */
        @Required
        private List<SmartHotel> hotels;

        public SmartHotels() {
        }

        public SmartHotels(List<SmartHotel> hotels) {
            this.hotels = hotels;
        }

        /**
         * 获取酒店列表，SmartHotel
         *
         * @return hotels 酒店列表，SmartHotel
         */
        @Required
        public List<SmartHotel> getHotels() {
            return hotels;
        }

        /**
         * 酒店列表，SmartHotel
         *
         * @param hotels 酒店列表，SmartHotel
         * @return 当前对象
         */
        @Required
        public SmartHotels setHotels(List<SmartHotel> hotels) {
            // Replaces the stored reference without copying, so the caller's list and this object
            // share one list.
            this.hotels = hotels;
            return this;
        }
    }

    // 酒店wifi信息
    public static class SmartHotelWifi {
        /**
         * wifi描述
         */
        @Required
        private String wifi;
        /**
         * 图标资源，Image类型
         */
        private Optional<Image> icon = Optional.EMPTY;

        public SmartHotelWifi() {
        }

        public SmartHotelWifi(String wifi) {
            this.wifi = wifi;
        }

        /**
         * 获取图标资源，Image类型
         *
         * @return icon 图标资源，Image类型
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * 获取wifi描述
         *
         * @return wifi wifi描述
         */
        @Required
        public String getWifi() {
            return wifi;
        }

        /**
         * 图标资源，Image类型
         *
         * @param icon 图标资源，Image类型
         * @return 当前对象
         */
        public SmartHotelWifi setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * wifi描述
         *
         * @param wifi wifi描述
         * @return 当前对象
         */
        @Required
        public SmartHotelWifi setWifi(String wifi) {
            this.wifi = wifi;
            return this;
        }
    }

    /**
     * 简介
     */
    public static class SmartHotelSummary {
        /**
         * 简介内容
         */
        @Required
        private String content;
        /**
         * 图标资源，Image类型
         */
        private Optional<Image> icon = Optional.EMPTY;
        /**
         * wifi信息
         */
        private Optional<SmartHotelWifi> wifi = Optional.EMPTY;
        /**
         * 基础信息列表，SmartHotelBaseInfo类型
         */
        private Optional<List<SmartHotelBaseInfo>> base_infos = Optional.EMPTY;

        public SmartHotelSummary() {
        }

        public SmartHotelSummary(String content) {
            this.content = content;
        }

        /**
         * 获取基础信息列表，SmartHotelBaseInfo类型
         *
         * @return base_infos 基础信息列表，SmartHotelBaseInfo类型
         */
        public Optional<List<SmartHotelBaseInfo>> getBaseInfos() {
            return base_infos;
        }

        /**
         * 获取简介内容
         *
         * @return content 简介内容
         */
        @Required
        public String getContent() {
            return content;
        }

        /**
         * 获取图标资源，Image类型
         *
         * @return icon 图标资源，Image类型
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * 获取wifi信息
         *
         * @return wifi wifi信息
         */
        public Optional<SmartHotelWifi> getWifi() {
            return wifi;
        }

        /**
         * 基础信息列表，SmartHotelBaseInfo类型
         *
         * @param base_infos 基础信息列表，SmartHotelBaseInfo类型
         * @return 当前对象
         */
        public SmartHotelSummary setBaseInfos(List<SmartHotelBaseInfo> base_infos) {
            // Stores the list reference as passed, so later changes the caller makes to that list
            // are visible through getBaseInfos.
            this.base_infos = Optional.of(base_infos);
            return this;
        }

        /**
         * 简介内容
         *
         * @param content 简介内容
         * @return 当前对象
         */
        @Required
        public SmartHotelSummary setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 图标资源，Image类型
         *
         * @param icon 图标资源，Image类型
         * @return 当前对象
         */
        public SmartHotelSummary setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * wifi信息
         *
         * @param wifi wifi信息
         * @return 当前对象
         */
        public SmartHotelSummary setWifi(SmartHotelWifi wifi) {
            // Wraps the whole SmartHotelWifi object. Changes made to that object afterwards show
            // through getWifi because only the reference is kept.
            this.wifi = Optional.of(wifi);
            return this;
        }
    }

    /**
     * 设施
     */
    public static class SmartHotelFacility {
        /**
         * 设施名字
         */
        @Required
        private String name;
        /**
         * 描述
         */
        private Optional<String> desc = Optional.EMPTY;
        /**
         * 图片
         */
        private Optional<Image> image = Optional.EMPTY;
        /**
         * 设施位置信息
         */
        private Optional<FacilityLocation> location = Optional.EMPTY;
        /**
         * 设施可用时间字段
         */
        private Optional<FacilityTime> time = Optional.EMPTY;

        public SmartHotelFacility() {
        }

        public SmartHotelFacility(String name) {
            this.name = name;
        }

        /**
         * 获取描述
         *
         * @return desc 描述
         */
        public Optional<String> getDesc() {
            return desc;
        }

        /**
         * 获取图片
         *
         * @return image 图片
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取设施位置信息
         *
         * @return location 设施位置信息
         */
        public Optional<FacilityLocation> getLocation() {
            return location;
        }

        /**
         * 获取设施名字
         *
         * @return name 设施名字
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 获取设施可用时间字段
         *
         * @return time 设施可用时间字段
         */
        public Optional<FacilityTime> getTime() {
            return time;
        }

        /**
         * 描述
         *
         * @param desc 描述
         * @return 当前对象
         */
        public SmartHotelFacility setDesc(String desc) {
            this.desc = Optional.of(desc);
            return this;
        }

        /**
         * 图片
         *
         * @param image 图片
         * @return 当前对象
         */
        public SmartHotelFacility setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * 设施位置信息
         *
         * @param location 设施位置信息
         * @return 当前对象
         */
        public SmartHotelFacility setLocation(FacilityLocation location) {
            // location and time are independent optional fields, and either may be set without the
            // other.
            this.location = Optional.of(location);
            return this;
        }

        /**
         * 设施名字
         *
         * @param name 设施名字
         * @return 当前对象
         */
        @Required
        public SmartHotelFacility setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 设施可用时间字段
         *
         * @param time 设施可用时间字段
         * @return 当前对象
         */
        public SmartHotelFacility setTime(FacilityTime time) {
            this.time = Optional.of(time);
            return this;
        }
    }

    // 酒店基础信息
    public static class SmartHotelBaseInfo {
        /**
         * 文字描述
         */
        @Required
        private String text;
        /**
         * 图标资源，Image类型
         */
        private Optional<Image> icon = Optional.EMPTY;

        public SmartHotelBaseInfo() {
        }

        public SmartHotelBaseInfo(String text) {
            this.text = text;
        }

        /**
         * 获取图标资源，Image类型
         *
         * @return icon 图标资源，Image类型
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * 获取文字描述
         *
         * @return text 文字描述
         */
        @Required
        public String getText() {
            return text;
        }

        /**
         * 图标资源，Image类型
         *
         * @param icon 图标资源，Image类型
         * @return 当前对象
         */
        public SmartHotelBaseInfo setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * 文字描述
         *
         * @param text 文字描述
         * @return 当前对象
         */
        @Required
        public SmartHotelBaseInfo setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * 酒店
     */
    public static class SmartHotel {
        /**
         * 酒店名字
         */
        private Optional<String> name = Optional.EMPTY;
        /**
         * 酒店图片信息，Image类型
         */
        private Optional<Image> image = Optional.EMPTY;
        /**
         * 简介SmartHotelSummary类型
         */
        @Deprecated
        private Optional<SmartHotelSummary> summary = Optional.EMPTY;
        /**
         * 设施列表，SmartHotelFacility类型
         */
        private Optional<List<SmartHotelFacility>> facilities = Optional.EMPTY;
        /**
         * 星级
         */
        @Deprecated
        private Optional<SmartHotelCategory> category = Optional.EMPTY;
        /**
         * 基础信息列表
         */
        private Optional<List<SmartHotelBaseInfo>> base_infos = Optional.EMPTY;

        public SmartHotel() {
        }

        /**
         * 获取基础信息列表
         *
         * @return base_infos 基础信息列表SmartHotelBaseInfo类型
         */
        public Optional<List<SmartHotelBaseInfo>> getBaseInfos() {
            return base_infos;
        }

        /**
         * 获取星级
         *
         * @return category 星级
         */
        @Deprecated
        public Optional<SmartHotelCategory> getCategory() {
            // Deprecated, but still stored and returned. Removing it changes the public methods,
            // not only the field.
            return category;
        }

        /**
         * 获取设施列表，SmartHotelFacility类型
         *
         * @return facilities 设施列表，SmartHotelFacility类型
         */
        public Optional<List<SmartHotelFacility>> getFacilities() {
            return facilities;
        }

        /**
         * 获取酒店图片信息，Image类型
         *
         * @return image 酒店图片信息，Image类型
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取酒店名字
         *
         * @return name 酒店名字
         */
        public Optional<String> getName() {
            return name;
        }

        /**
         * 获取简介SmartHotelSummary类型
         *
         * @return summary 简介SmartHotelSummary类型
         */
        @Deprecated
        public Optional<SmartHotelSummary> getSummary() {
            // Deprecated like category, and still settable through setSummary.
            return summary;
        }

        /**
         * 基础信息列表
         *
         * @param base_infos 基础信息列表
         * @return 当前对象
         */
        public SmartHotel setBaseInfos(List<SmartHotelBaseInfo> base_infos) {
            // This base_infos is a separate field from SmartHotelSummary.base_infos. Setting one
            // leaves the other untouched, and nothing keeps them in sync.
            this.base_infos = Optional.of(base_infos);
            return this;
        }

        /**
         * 星级
         *
         * @param category 星级
         * @return 当前对象
         */
        @Deprecated
        public SmartHotel setCategory(SmartHotelCategory category) {
            this.category = Optional.of(category);
            return this;
        }

        /**
         * 设施列表，SmartHotelFacility类型
         *
         * @param facilities 设施列表，SmartHotelFacility类型
         * @return 当前对象
         */
        public SmartHotel setFacilities(List<SmartHotelFacility> facilities) {
            this.facilities = Optional.of(facilities);
            return this;
        }

        /**
         * 酒店图片信息，Image类型
         *
         * @param image 酒店图片信息，Image类型
         * @return 当前对象
         */
        public SmartHotel setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * 酒店名字
         *
         * @param name 酒店名字
         * @return 当前对象
         */
        public SmartHotel setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        /**
         * 简介SmartHotelSummary类型
         *
         * @param summary 简介SmartHotelSummary类型
         * @return 当前对象
         */
        @Deprecated
        public SmartHotel setSummary(SmartHotelSummary summary) {
            this.summary = Optional.of(summary);
            return this;
        }
    }

    /**
     * 智能胶囊模板
     */
    @NamespaceName(name = "SmartCapsule", namespace = "Template")
    public static class SmartCapsule implements InstructionPayload {
        /**
         * 智能胶囊类型
         */
        @Required
        private SmartCapsuleType type;
        /**
         * 展示文字信息
         */
        private Optional<String> message = Optional.EMPTY;
        /**
         * 停留时间
         */
        private Optional<Integer> time = Optional.EMPTY;

        public SmartCapsule() {
        }

        public SmartCapsule(SmartCapsuleType type) {
            this.type = type;
        }

        /**
         * 获取展示文字信息
         *
         * @return message 展示文字信息
         */
        public Optional<String> getMessage() {
            return message;
        }

        /**
         * 获取停留时间
         *
         * @return time 停留时间
         */
        public Optional<Integer> getTime() {
            return time;
        }

        /**
         * 获取智能胶囊类型
         *
         * @return type 智能胶囊类型
         */
        @Required
        public SmartCapsuleType getType() {
            return type;
        }

        /**
         * 展示文字信息
         *
         * @param message 展示文字信息
         * @return 当前对象
         */
        public SmartCapsule setMessage(String message) {
            this.message = Optional.of(message);
            return this;
        }

        /**
         * 停留时间
         *
         * @param time 停留时间
         * @return 当前对象
         */
        public SmartCapsule setTime(int time) {
            // The int is boxed before wrapping, so setTime(0) leaves time present with the value
            // 0, not empty.
            this.time = Optional.of(time);
            return this;
        }

        /**
         * 智能胶囊类型
         *
         * @param type 智能胶囊类型
         * @return 当前对象
         */
        @Required
        public SmartCapsule setType(SmartCapsuleType type) {
            // Accepts any SmartCapsuleType, including UNKNOWN (id -1), which differs from leaving
            // type null after the no-arg constructor.
            this.type = type;
            return this;
        }
    }

    @NamespaceName(name = "RichPicture", namespace = "Template")
    public static class RichPicture implements InstructionPayload {
        private Optional<Image> image;
        private Optional<AudioPlayer.Stream> bg_stream;

        public RichPicture() {
            // The raw Optional type lets one local be assigned to fields with different type
            // arguments. This compiles with only an unchecked warning, and all the fields end up
            // holding the very same reference.
            Optional b = Optional.b;
            image = b;
            bg_stream = b;
        }

        public Optional<AudioPlayer.Stream> getBgStream() {
            return bg_stream;
        }

        public Optional<Image> getImage() {
            return image;
        }

        /**
         * No setter puts a field back to Optional.b. Once set, an optional member can only be
         * replaced with another value, or the object rebuilt.
         */
        public RichPicture setBgStream(AudioPlayer.Stream bgStream) {
            this.bg_stream = Optional.d(bgStream);
            return this;
        }

        public RichPicture setImage(Image image) {
            this.image = Optional.d(image);
            return this;
        }
    }

    /**
     * A payload whose three members are all required. The no-argument constructor leaves each one
     * null until its setter is called.
     */
    @NamespaceName(name = "ShortcutNewUserGuide", namespace = "Template")
    public static class ShortcutNewUserGuide implements InstructionPayload {
        @Required private String skill_id;
        @Required private String message;
        @Required private String exp_id;

        public ShortcutNewUserGuide() {}

        /**
         * All three parameters are Strings, so passing them in the wrong order still compiles. The
         * order is skill_id, then message, then exp_id.
         */
        public ShortcutNewUserGuide(String skillId, String message, String expId) {
            this.skill_id = skillId;
            this.message = message;
            this.exp_id = expId;
        }

        @Required
        public String getExpId() {
            return exp_id;
        }

        @Required
        public String getMessage() {
            return message;
        }

        @Required
        public String getSkillId() {
            return skill_id;
        }

        @Required
        public ShortcutNewUserGuide setExpId(String exp_id) {
            this.exp_id = exp_id;
            return this;
        }

        @Required
        public ShortcutNewUserGuide setMessage(String message) {
            this.message = message;
            return this;
        }

        @Required
        public ShortcutNewUserGuide setSkillId(String skill_id) {
            this.skill_id = skill_id;
            return this;
        }
    }

    @NamespaceName(name = "ShowLargeLanguageModelRequestCard", namespace = "Template")
    public static class ShowLargeLanguageModelRequestCard implements InstructionPayload {
        @Required private String query;

        public ShowLargeLanguageModelRequestCard() {}

        public ShowLargeLanguageModelRequestCard(String query) {
            this.query = query;
        }

        @Required
        public String getQuery() {
            return query;
        }

        @Required
        public ShowLargeLanguageModelRequestCard setQuery(String query) {
            this.query = query;
            return this;
        }
    }

    @NamespaceName(name = "ShowOneCard", namespace = "Template")
    public static class ShowOneCard implements InstructionPayload {
        @Required private ShowOneCardType display_type;

        public ShowOneCard() {}

        public ShowOneCard(ShowOneCardType displayType) {
            this.display_type = displayType;
        }

        @Required
        public ShowOneCardType getDisplayType() {
            return display_type;
        }

        @Required
        public ShowOneCard setDisplayType(ShowOneCardType display_type) {
            this.display_type = display_type;
            return this;
        }
    }

    /**
     * The id is separate from the ordinal and starts at -1. UNKNOWN has ordinal 0 but id -1, START
     * has ordinal 1 but id 0, and APPEND has ordinal 2 but id 1. Code that maps a number to a
     * constant must compare getId(), because ordinal() is off by one here.
     */
    public enum ShowOneCardType {
        @JsonEnumDefaultValue UNKNOWN(-1),
        START(0),
        APPEND(1);

        private int id;

        private ShowOneCardType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Both durations start as the shared Optional.b value. The setters take a primitive int, so a
     * stored value is always a boxed Integer and never null. There is no range check, so zero and
     * negative numbers are kept as given.
     */
    @NamespaceName(name = "SetDisplayProperty", namespace = "Template")
    public static class SetDisplayProperty implements InstructionPayload {
        private Optional<Integer> duration_in_ms;
        private Optional<Integer> wakeup_ball_duration;

        public SetDisplayProperty() {
            // A chained assignment runs right to left, so both fields hold the same reference.
            duration_in_ms = wakeup_ball_duration = Optional.b;
        }

        public Optional<Integer> getDurationInMs() {
            return duration_in_ms;
        }

        public Optional<Integer> getWakeupBallDuration() {
            return wakeup_ball_duration;
        }

        /**
         * durationInMs is autoboxed to an Integer before it is wrapped.
         */
        public SetDisplayProperty setDurationInMs(int durationInMs) {
            this.duration_in_ms = Optional.d(durationInMs);
            return this;
        }

        public SetDisplayProperty setWakeupBallDuration(int wakeupBallDuration) {
            this.wakeup_ball_duration = Optional.d(wakeupBallDuration);
            return this;
        }
    }

    /**
     * The three optional members start out sharing one Optional.b reference. items is stored as
     * the caller's list rather than a copy, so later changes to that list show through getItems().
     */
    @NamespaceName(name = "ShopRecommendation", namespace = "Template")
    public static class ShopRecommendation implements InstructionPayload {
        private Optional<Image> skill_icon;
        private Optional<CustomBackground> background;
        private Optional<DisplayCommon> display;
        @Required private List<ShopRecommendationItem> items;

        public ShopRecommendation() {
            Optional b = Optional.b;
            skill_icon = b;
            background = b;
            display = b;
        }

        /**
         * This repeats the optional-field setup of the no-argument constructor. A new optional
         * field must be initialised in both constructors, or it stays null in whichever one is
         * missed.
         */
        public ShopRecommendation(List<ShopRecommendationItem> items) {
            Optional b = Optional.b;
            skill_icon = b;
            background = b;
            display = b;
            this.items = items;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<ShopRecommendationItem> getItems() {
            return items;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public ShopRecommendation setBackground(CustomBackground background) {
            this.background = Optional.d(background);
            return this;
        }

        public ShopRecommendation setDisplay(DisplayCommon display) {
            this.display = Optional.d(display);
            return this;
        }

        /**
         * The list is stored by reference, and an empty list is accepted as is.
         */
        @Required
        public ShopRecommendation setItems(List<ShopRecommendationItem> items) {
            this.items = items;
            return this;
        }

        public ShopRecommendation setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }
    }

    /**
     * button is required and is null after the no-argument constructor. The style type stays at
     * Optional.b unless setType is called, rather than defaulting to
     * SingleButtonStyleType.DEFAULT.
     */
    @NamespaceName(name = "SingleButton", namespace = "Template")
    public static class SingleButton implements InstructionPayload {
        private Optional<Image> skill_icon;
        private Optional<SingleButtonStyleType> type;
        @Required private Button button;

        public SingleButton() {
            Optional b = Optional.b;
            skill_icon = b;
            type = b;
        }

        public SingleButton(Button button) {
            Optional b = Optional.b;
            skill_icon = b;
            type = b;
            this.button = button;
        }

        @Required
        public Button getButton() {
            return button;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<SingleButtonStyleType> getType() {
            return type;
        }

        @Required
        public SingleButton setButton(Button button) {
            this.button = button;
            return this;
        }

        public SingleButton setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }

        public SingleButton setType(SingleButtonStyleType type) {
            this.type = Optional.d(type);
            return this;
        }
    }

    public static enum SingleButtonStyleType {
        @JsonEnumDefaultValue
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

    /**
     * date is a plain String that is never parsed. numbers is kept as the caller's list, with no
     * check on its elements, so duplicates and null entries are stored unchanged.
     */
    @NamespaceName(name = "RestrictDriving", namespace = "Template")
    public static class RestrictDriving implements InstructionPayload {
        private Optional<String> date;
        private Optional<Common.Weekday> week_day;
        private Optional<Launcher> launcher;
        private Optional<Image> skill_icon;
        @Required private String description;
        @Required private List<Integer> numbers;

        public RestrictDriving() {
            Optional b = Optional.b;
            date = b;
            week_day = b;
            launcher = b;
            skill_icon = b;
        }

        /**
         * Both required values come from these arguments. The four optional members are reset to
         * the shared Optional.b, as in the no-argument constructor.
         */
        public RestrictDriving(String description, List<Integer> numbers) {
            Optional b = Optional.b;
            date = b;
            week_day = b;
            launcher = b;
            skill_icon = b;
            this.description = description;
            this.numbers = numbers;
        }

        public Optional<String> getDate() {
            return date;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public List<Integer> getNumbers() {
            return numbers;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<Common.Weekday> getWeekDay() {
            return week_day;
        }

        public RestrictDriving setDate(String date) {
            this.date = Optional.d(date);
            return this;
        }

        @Required
        public RestrictDriving setDescription(String description) {
            this.description = description;
            return this;
        }

        public RestrictDriving setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        @Required
        public RestrictDriving setNumbers(List<Integer> numbers) {
            this.numbers = numbers;
            return this;
        }

        public RestrictDriving setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }

        public RestrictDriving setWeekDay(Common.Weekday weekDay) {
            this.week_day = Optional.d(weekDay);
            return this;
        }
    }

    public static class RoomDetail {
        @Required
        private String room_name;
        /**
         * room_id is a primitive long and defaults to 0 under the no-arg constructor.
         */
        @Required
        private long room_id;
        private Optional<Image> image = Optional.EMPTY;

        public RoomDetail() {
        }

        /**
         * The argument order is id then name, the reverse of the field order. The types differ
         * (long, String), so swapped arguments fail to compile.
         */
        public RoomDetail(long room_id2, String room_name2) {
            this.room_id = room_id2;
            this.room_name = room_name2;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        @Required
        public long getRoomId() {
            return this.room_id;
        }

        @Required
        public String getRoomName() {
            return this.room_name;
        }

        public RoomDetail setImage(Image image2) {
            this.image = Optional.ofNullable(image2);
            return this;
        }

        @Required
        public RoomDetail setRoomId(long room_id2) {
            this.room_id = room_id2;
            return this;
        }

        @Required
        public RoomDetail setRoomName(String room_name2) {
            this.room_name = room_name2;
            return this;
        }
    }

    public static class ShopRecommendationItem {
        private Optional<Launcher> launcher;
        private Optional<Button> button;
        @Required private ShopInfo shop_info;

        public ShopRecommendationItem() {
            Optional b = Optional.b;
            launcher = b;
            button = b;
        }

        public ShopRecommendationItem(ShopInfo shopInfo) {
            Optional b = Optional.b;
            launcher = b;
            button = b;
            this.shop_info = shopInfo;
        }

        public Optional<Button> getButton() {
            return button;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public ShopInfo getShopInfo() {
            return shop_info;
        }

        public ShopRecommendationItem setButton(Button button) {
            this.button = Optional.d(button);
            return this;
        }

        public ShopRecommendationItem setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        @Required
        public ShopRecommendationItem setShopInfo(ShopInfo shopInfo) {
            this.shop_info = shopInfo;
            return this;
        }
    }

    /**
     * All eight optional members start as the same Optional.b reference. distance and
     * average_price are Strings, so any unit or format is carried as text. score takes a primitive
     * float with no range check, so NaN, infinities and negative values are accepted.
     */
    public static class ShopInfo {
        private Optional<String> location;
        private Optional<String> distance;
        private Optional<Float> score;
        private Optional<String> average_price;
        private Optional<String> tag;
        private Optional<String> coupon;
        private Optional<Boolean> open;
        private Optional<Image> logo;
        @Required private String name;

        public ShopInfo() {
            Optional b = Optional.b;
            location = b;
            distance = b;
            score = b;
            average_price = b;
            tag = b;
            coupon = b;
            open = b;
            logo = b;
        }

        public ShopInfo(String name) {
            Optional b = Optional.b;
            location = b;
            distance = b;
            score = b;
            average_price = b;
            tag = b;
            coupon = b;
            open = b;
            logo = b;
            this.name = name;
        }

        public Optional<String> getAveragePrice() {
            return average_price;
        }

        public Optional<String> getCoupon() {
            return coupon;
        }

        public Optional<String> getDistance() {
            return distance;
        }

        public Optional<String> getLocation() {
            return location;
        }

        public Optional<Image> getLogo() {
            return logo;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<Float> getScore() {
            return score;
        }

        public Optional<String> getTag() {
            return tag;
        }

        /**
         * This is named like a boolean getter but returns the Optional wrapper. Callers must
         * unwrap it and cannot test it directly in a condition.
         */
        public Optional<Boolean> isOpen() {
            return open;
        }

        public ShopInfo setAveragePrice(String averagePrice) {
            this.average_price = Optional.d(averagePrice);
            return this;
        }

        public ShopInfo setCoupon(String coupon) {
            this.coupon = Optional.d(coupon);
            return this;
        }

        public ShopInfo setDistance(String distance) {
            this.distance = Optional.d(distance);
            return this;
        }

        public ShopInfo setLocation(String location) {
            this.location = Optional.d(location);
            return this;
        }

        public ShopInfo setLogo(Image logo) {
            this.logo = Optional.d(logo);
            return this;
        }

        @Required
        public ShopInfo setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Because the parameter is a primitive, the stored value is always a boxed true or false
         * and never null.
         */
        public ShopInfo setOpen(boolean isOpen) {
            this.open = Optional.d(isOpen);
            return this;
        }

        /**
         * score is autoboxed to a Float. Any float is stored as given.
         */
        public ShopInfo setScore(float score) {
            this.score = Optional.d(score);
            return this;
        }

        public ShopInfo setTag(String tag) {
            this.tag = Optional.d(tag);
            return this;
        }
    }

    /**
     * groups is required and is stored as the caller's list rather than a copy. display,
     * skill_icon and title start out sharing the Optional.b reference.
     */
    @NamespaceName(name = "Scenes", namespace = "Template")
    public static class Scenes implements InstructionPayload {
        private Optional<DisplayCommon> display;
        private Optional<Image> skill_icon;
        private Optional<Title> title;
        @Required private List<SceneGroup> groups;

        public Scenes() {
            Optional b = Optional.b;
            display = b;
            skill_icon = b;
            title = b;
        }

        public Scenes(List<SceneGroup> groups) {
            Optional b = Optional.b;
            display = b;
            skill_icon = b;
            title = b;
            this.groups = groups;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<SceneGroup> getGroups() {
            return groups;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        public Scenes setDisplay(DisplayCommon display) {
            this.display = Optional.d(display);
            return this;
        }

        @Required
        public Scenes setGroups(List<SceneGroup> groups) {
            this.groups = groups;
            return this;
        }

        public Scenes setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }

        public Scenes setTitle(Title title) {
            this.title = Optional.d(title);
            return this;
        }
    }

    /**
     * Both members are required, and the no-argument constructor leaves both null.
     */
    public static class SceneGroup {
        @Required private ArrayNode instructions;
        @Required private String name;

        public SceneGroup() {}

        /**
         * Parameters come in the order instructions, then name, which is the reverse of the getter
         * order below.
         */
        public SceneGroup(ArrayNode instructions, String name) {
            this.instructions = instructions;
            this.name = name;
        }

        @Required
        public ArrayNode getInstructions() {
            return instructions;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public SceneGroup setInstructions(ArrayNode instructions) {
            this.instructions = instructions;
            return this;
        }

        @Required
        public SceneGroup setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * When trigger_type has not been set, it holds the shared Optional.b value. It does not hold
     * ScenarioTriggerType.UNKNOWN; that constant only appears when passed to the setter.
     */
    public static class ScenarioTriggerItem {
        private Optional<DeviceItem> trigger_device;
        private Optional<ScenarioTriggerType> trigger_type;
        private Optional<Image> image;
        @Required private Title title;

        public ScenarioTriggerItem() {
            Optional b = Optional.b;
            trigger_device = b;
            trigger_type = b;
            image = b;
        }

        public ScenarioTriggerItem(Title title) {
            Optional b = Optional.b;
            trigger_device = b;
            trigger_type = b;
            image = b;
            this.title = title;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public Optional<DeviceItem> getTriggerDevice() {
            return trigger_device;
        }

        public Optional<ScenarioTriggerType> getTriggerType() {
            return trigger_type;
        }

        public ScenarioTriggerItem setImage(Image image) {
            this.image = Optional.d(image);
            return this;
        }

        @Required
        public ScenarioTriggerItem setTitle(Title title) {
            this.title = title;
            return this;
        }

        public ScenarioTriggerItem setTriggerDevice(DeviceItem triggerDevice) {
            this.trigger_device = Optional.d(triggerDevice);
            return this;
        }

        public ScenarioTriggerItem setTriggerType(ScenarioTriggerType triggerType) {
            this.trigger_type = Optional.d(triggerType);
            return this;
        }
    }

    /**
     * As in ShowOneCardType, ids run one behind ordinals. For example, TIMER has ordinal 1 but id
     * 0, and ENV_STATUS has ordinal 3 but id 2. Match on getId(), not ordinal().
     */
    public enum ScenarioTriggerType {
        @JsonEnumDefaultValue UNKNOWN(-1),
        TIMER(0),
        DEVICE_OPERATE(1),
        ENV_STATUS(2);

        private int id;

        private ScenarioTriggerType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Every member is optional, so there is only a no-argument constructor. The list setters wrap
     * the caller's list itself, so changes made to it afterwards are visible here.
     */
    public static class ScenarioItem {
        private Optional<List<ScenarioTriggerItem>> trigger_items;
        private Optional<List<ScenarioActionItem>> action_items;
        private Optional<Launcher> launcher;

        public ScenarioItem() {
            Optional b = Optional.b;
            trigger_items = b;
            action_items = b;
            launcher = b;
        }

        public Optional<List<ScenarioActionItem>> getActionItems() {
            return action_items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<List<ScenarioTriggerItem>> getTriggerItems() {
            return trigger_items;
        }

        public ScenarioItem setActionItems(List<ScenarioActionItem> actionItems) {
            this.action_items = Optional.d(actionItems);
            return this;
        }

        public ScenarioItem setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        public ScenarioItem setTriggerItems(List<ScenarioTriggerItem> triggerItems) {
            this.trigger_items = Optional.d(triggerItems);
            return this;
        }
    }

    /**
     * home_name is required and is null after the no-argument constructor. scenario_items stays at
     * Optional.b until it is set.
     */
    public static class ScenarioInfo {
        private Optional<List<ScenarioItem>> scenario_items;
        @Required private Title home_name;

        public ScenarioInfo() {
            scenario_items = Optional.b;
        }

        public ScenarioInfo(Title homeName) {
            scenario_items = Optional.b;
            this.home_name = homeName;
        }

        @Required
        public Title getHomeName() {
            return home_name;
        }

        public Optional<List<ScenarioItem>> getScenarioItems() {
            return scenario_items;
        }

        @Required
        public ScenarioInfo setHomeName(Title homeName) {
            this.home_name = homeName;
            return this;
        }

        public ScenarioInfo setScenarioItems(List<ScenarioItem> scenarioItems) {
            this.scenario_items = Optional.d(scenarioItems);
            return this;
        }
    }

    /**
     * Ids run one behind ordinals, so DELAY has ordinal 4 but id 3. Match on getId(), not
     * ordinal().
     */
    public enum ScenarioActionType {
        @JsonEnumDefaultValue UNKNOWN(-1),
        OPERATE_DEVICE(0),
        PHONE_INFORM(1),
        SOUNDBOX_INFORM(2),
        DELAY(3);

        private int id;

        private ScenarioActionType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * title is required. items wraps the caller's list directly, and action_type left unset is
     * Optional.b, not ScenarioActionType.UNKNOWN.
     */
    public static class ScenarioActionItem {
        private Optional<List<DeviceItem>> items;
        private Optional<ScenarioActionType> action_type;
        private Optional<Image> image;
        @Required private Title title;

        public ScenarioActionItem() {
            Optional b = Optional.b;
            items = b;
            action_type = b;
            image = b;
        }

        public ScenarioActionItem(Title title) {
            Optional b = Optional.b;
            items = b;
            action_type = b;
            image = b;
            this.title = title;
        }

        public Optional<ScenarioActionType> getActionType() {
            return action_type;
        }

        public Optional<Image> getImage() {
            return image;
        }

        public Optional<List<DeviceItem>> getItems() {
            return items;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public ScenarioActionItem setActionType(ScenarioActionType actionType) {
            this.action_type = Optional.d(actionType);
            return this;
        }

        public ScenarioActionItem setImage(Image image) {
            this.image = Optional.d(image);
            return this;
        }

        public ScenarioActionItem setItems(List<DeviceItem> items) {
            this.items = Optional.d(items);
            return this;
        }

        @Required
        public ScenarioActionItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Each constant carries an explicit id that differs from its ordinal. UNKNOWN has id -1 but
     * ordinal 0, so STATIC_PIC has id 0 and ordinal 1. Code that needs the numeric value must use
     * getId, not ordinal().
     */
    public enum QuestionAnswerMediaType {
        @JsonEnumDefaultValue UNKNOWN(-1),                      // 未知类型
        STATIC_PIC(0),                 // 静态图
        DYNAMIC_PIC(1),                // 动态图
        VIDEO(2),                      // 视频
        GIF_VIDEO(3),                  // gif动图视频
        ;

        private int id;

        private QuestionAnswerMediaType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * min and latest are primitive ints, so the no-arg constructor leaves both at 0. Nothing here
     * checks that min is at most latest.
     */
    public static class AppVersion {
        @Required
        private int min;
        @Required
        private int latest;
        private Optional<String> version_name = (Optional<String>) Optional.b;

        public AppVersion() {
        }

        /**
         * Both numbers are assigned unchecked, and version_name keeps its starting optional value.
         */
        public AppVersion(int min, int latest) {
            this.min = min;
            this.latest = latest;
        }

        @Required
        public int getLatest() {
            return this.latest;
        }

        @Required
        public int getMin() {
            return this.min;
        }

        public Optional<String> getVersionName() {
            return this.version_name;
        }

        @Required
        public AppVersion setLatest(int latest) {
            this.latest = latest;
            return this;
        }

        @Required
        public AppVersion setMin(int min) {
            this.min = min;
            return this;
        }

        public AppVersion setVersionName(String versionName) {
            this.version_name = Optional.d(versionName);
            return this;
        }
    }

    /**
     * As in QuestionAnswerMediaType, ids sit one below ordinals because UNKNOWN takes -1, so
     * TARGET has ordinal 3 and id 2. A new constant needs its own unique id. Reordering constants
     * changes their ordinals but not their ids.
     */
    public static enum ResolveWordsType {
        @JsonEnumDefaultValue UNKNOWN(-1),                      // 未知类型
        DETAILS(0),                    // 查看详情
        MORE_HOMOPHONES(1),            // 更多同音字
        TARGET(2),
        ;

        private int id;

        private ResolveWordsType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The name literal matches the class name, but renaming the class does not change it. This is
     * the only type in this file that implements EventPayload. The other annotated types are
     * InstructionPayload.
     */
    @NamespaceName(name = "ResolveWords", namespace = "Template")
    public static class ResolveWords implements EventPayload {
        @Required
        private String words;
        private Optional<String> id = (Optional<String>) Optional.b;
        private Optional<ResolveWordsType> type = (Optional<ResolveWordsType>) Optional.b;
        private Optional<String> property = (Optional<String>) Optional.b;

        public ResolveWords() {
        }

        public ResolveWords(String words) {
            this.words = words;
        }

        public Optional<String> getId() {
            return this.id;
        }

        public Optional<String> getProperty() {
            return this.property;
        }

        public Optional<ResolveWordsType> getType() {
            return this.type;
        }

        @Required
        public String getWords() {
            return this.words;
        }

        public ResolveWords setId(String id) {
            this.id = Optional.d(id);
            return this;
        }

        public ResolveWords setProperty(String property) {
            this.property = Optional.d(property);
            return this;
        }

        public ResolveWords setType(ResolveWordsType type) {
            this.type = Optional.d(type);
            return this;
        }

        @Required
        public ResolveWords setWords(String words) {
            this.words = words;
            return this;
        }
    }

    /**
     * query and message are required plain strings, and reason is the only optional part.
     */
    @NamespaceName(name = "RepeatQuery", namespace = "Template")
    public static class RepeatQuery implements InstructionPayload {
        @Required
        private String query;
        @Required
        private String message;
        private Optional<String> reason = (Optional<String>) Optional.b;

        public RepeatQuery() {
        }

        public RepeatQuery(String query, String message) {
            this.query = query;
            this.message = message;
        }

        @Required
        public String getMessage() {
            return this.message;
        }

        @Required
        public String getQuery() {
            return this.query;
        }

        public Optional<String> getReason() {
            return this.reason;
        }

        @Required
        public RepeatQuery setMessage(String message) {
            this.message = message;
            return this;
        }

        @Required
        public RepeatQuery setQuery(String query) {
            this.query = query;
            return this;
        }

        public RepeatQuery setReason(String reason) {
            this.reason = Optional.d(reason);
            return this;
        }
    }

    /**
     * size is a primitive int, so it reads 0 until setSize or the three-argument constructor
     * assigns it. pkg_name and version stay null until then.
     */
    public static class QuickAppLaunchInfo {
        @Required
        private String pkg_name;
        @Required
        private int size;
        @Required
        private AppVersion version;
        /**
         * The ObjectNode is held as given, and this class never inspects its content.
         */
        private Optional<ObjectNode> params = (Optional<ObjectNode>) Optional.b;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.b;
        private Optional<Task> task = (Optional<Task>) Optional.b;

        public QuickAppLaunchInfo() {
        }

        public QuickAppLaunchInfo(String pkgName, int size, AppVersion version) {
            this.pkg_name = pkgName;
            this.size = size;
            this.version = version;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<ObjectNode> getParams() {
            return this.params;
        }

        @Required
        public String getPkgName() {
            return this.pkg_name;
        }

        @Required
        public int getSize() {
            return this.size;
        }

        public Optional<Task> getTask() {
            return this.task;
        }

        @Required
        public AppVersion getVersion() {
            return this.version;
        }

        public QuickAppLaunchInfo setBackground(CustomBackground background) {
            this.background = Optional.d(background);
            return this;
        }

        public QuickAppLaunchInfo setParams(ObjectNode params) {
            this.params = Optional.d(params);
            return this;
        }

        @Required
        public QuickAppLaunchInfo setPkgName(String pkgName) {
            this.pkg_name = pkgName;
            return this;
        }

        @Required
        public QuickAppLaunchInfo setSize(int size) {
            this.size = size;
            return this;
        }

        public QuickAppLaunchInfo setTask(Task task) {
            this.task = Optional.d(task);
            return this;
        }

        @Required
        public QuickAppLaunchInfo setVersion(AppVersion version) {
            this.version = version;
            return this;
        }
    }

    /**
     * cover and url are required, and the other four fields are optional. md5 is a string set as
     * given; nothing here computes or checks it.
     */
    public static class QuestionAnswerVideoInfo {
        @Required
        private Image cover;
        @Required
        private String url;
        private Optional<Image> pause_icon = (Optional<Image>) Optional.b;
        private Optional<Title> title = (Optional<Title>) Optional.b;
        private Optional<Integer> duration_in_ms = (Optional<Integer>) Optional.b;
        private Optional<String> md5 = (Optional<String>) Optional.b;

        public QuestionAnswerVideoInfo() {
        }

        public QuestionAnswerVideoInfo(Image cover, String url) {
            this.cover = cover;
            this.url = url;
        }

        @Required
        public Image getCover() {
            return this.cover;
        }

        public Optional<Integer> getDurationInMs() {
            return this.duration_in_ms;
        }

        public Optional<String> getMd5() {
            return this.md5;
        }

        public Optional<Image> getPauseIcon() {
            return this.pause_icon;
        }

        public Optional<Title> getTitle() {
            return this.title;
        }

        @Required
        public String getUrl() {
            return this.url;
        }

        @Required
        public QuestionAnswerVideoInfo setCover(Image cover) {
            this.cover = cover;
            return this;
        }

        /**
         * The int is autoboxed into the Optional. As an int count of milliseconds, the largest
         * duration it can hold is 2,147,483,647 ms, about 24.8 days. A negative value is stored as
         * given.
         */
        public QuestionAnswerVideoInfo setDurationInMs(int durationInMs) {
            this.duration_in_ms = Optional.d(durationInMs);
            return this;
        }

        public QuestionAnswerVideoInfo setMd5(String md5) {
            this.md5 = Optional.d(md5);
            return this;
        }

        public QuestionAnswerVideoInfo setPauseIcon(Image pauseIcon) {
            this.pause_icon = Optional.d(pauseIcon);
            return this;
        }

        public QuestionAnswerVideoInfo setTitle(Title title) {
            this.title = Optional.d(title);
            return this;
        }

        @Required
        public QuestionAnswerVideoInfo setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * title, text and media_type are required, and the remaining eight fields are optional. The
     * three-argument constructor sets exactly the required ones.
     */
    @NamespaceName(name = "QuestionAnswer", namespace = "Template")
    public static class QuestionAnswer implements InstructionPayload {
        @Required
        private Title title;
        @Required
        private String text;
        @Required
        private QuestionAnswerMediaType media_type;
        private Optional<Image> image = (Optional<Image>) Optional.b;
        private Optional<QuestionAnswerVideoInfo> video_info = (Optional<QuestionAnswerVideoInfo>) Optional.b;
        private Optional<String> tips = (Optional<String>) Optional.b;
        private Optional<Image> skill_icon = (Optional<Image>) Optional.b;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.b;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.b;
        private Optional<Button> button = (Optional<Button>) Optional.b;
        private Optional<String> device_name = (Optional<String>) Optional.b;

        public QuestionAnswer() {
        }

        /**
         * mediaType is stored as given. Nothing in this class ties it to whether image or
         * video_info is set.
         */
        public QuestionAnswer(Title title, String text, QuestionAnswerMediaType mediaType) {
            this.title = title;
            this.text = text;
            this.media_type = mediaType;
        }

        public Optional<Button> getButton() {
            return this.button;
        }

        public Optional<String> getDeviceName() {
            return this.device_name;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public QuestionAnswerMediaType getMediaType() {
            return this.media_type;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public String getText() {
            return this.text;
        }

        public Optional<String> getTips() {
            return this.tips;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        public Optional<QuestionAnswerVideoInfo> getVideoInfo() {
            return this.video_info;
        }

        public QuestionAnswer setButton(Button button) {
            this.button = Optional.d(button);
            return this;
        }

        public QuestionAnswer setDeviceName(String deviceName) {
            this.device_name = Optional.d(deviceName);
            return this;
        }

        public QuestionAnswer setDisplay(DisplayCommon display) {
            this.display = Optional.d(display);
            return this;
        }

        public QuestionAnswer setImage(Image image) {
            this.image = Optional.d(image);
            return this;
        }

        public QuestionAnswer setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        @Required
        public QuestionAnswer setMediaType(QuestionAnswerMediaType mediaType) {
            this.media_type = mediaType;
            return this;
        }

        public QuestionAnswer setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }

        @Required
        public QuestionAnswer setText(String text) {
            this.text = text;
            return this;
        }

        public QuestionAnswer setTips(String tips) {
            this.tips = Optional.d(tips);
            return this;
        }

        @Required
        public QuestionAnswer setTitle(Title title) {
            this.title = title;
            return this;
        }

        public QuestionAnswer setVideoInfo(QuestionAnswerVideoInfo videoInfo) {
            this.video_info = Optional.d(videoInfo);
            return this;
        }
    }

    /**
     * text is the only required field. The two display flags are optional Booleans, not plain
     * booleans, so an unset flag is distinct from false.
     */
    @NamespaceName(name = "Query", namespace = "Template")
    public static class Query implements InstructionPayload {
        @Required
        private String text;
        private Optional<Boolean> not_display_in_float = (Optional<Boolean>) Optional.b;
        private Optional<Boolean> not_display_in_full = (Optional<Boolean>) Optional.b;

        public Query() {
        }

        public Query(String text) {
            this.text = text;
        }

        @Required
        public String getText() {
            return this.text;
        }

        /**
         * Named like a boolean getter, but it returns the Optional wrapper, which may hold no
         * value.
         */
        public Optional<Boolean> isNotDisplayInFloat() {
            return this.not_display_in_float;
        }

        public Optional<Boolean> isNotDisplayInFull() {
            return this.not_display_in_full;
        }

        /**
         * The primitive argument is autoboxed into the Optional, so this setter cannot receive
         * null.
         */
        public Query setNotDisplayInFloat(boolean notDisplayInFloat) {
            this.not_display_in_float = Optional.d(notDisplayInFloat);
            return this;
        }

        public Query setNotDisplayInFull(boolean notDisplayInFull) {
            this.not_display_in_full = Optional.d(notDisplayInFull);
            return this;
        }

        @Required
        public Query setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * Ids run -1, 0, 1 against ordinals 0, 1, 2, so PARAGRAPH_TURN has id 1 but ordinal 2.
     */
    public enum QabotParagraphType {
        @JsonEnumDefaultValue UNKNOWN(-1),                      // 段落类型未知
        PARAGRAPH(0),
        PARAGRAPH_TURN(1),
        ;

        private int id;

        private QabotParagraphType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * type and paragraphs are required, and head and tail are optional strings alongside them. The
     * paragraphs list is stored by reference.
     */
    public static class QabotParagraphs {
        @Required
        private QabotParagraphType type;
        @Required
        private List<QabotParagraph> paragraphs;
        private Optional<String> head = (Optional<String>) Optional.b;
        private Optional<String> tail = (Optional<String>) Optional.b;

        public QabotParagraphs() {
        }

        public QabotParagraphs(QabotParagraphType type, List<QabotParagraph> paragraphs) {
            this.type = type;
            this.paragraphs = paragraphs;
        }

        public Optional<String> getHead() {
            return this.head;
        }

        @Required
        public List<QabotParagraph> getParagraphs() {
            return this.paragraphs;
        }

        public Optional<String> getTail() {
            return this.tail;
        }

        @Required
        public QabotParagraphType getType() {
            return this.type;
        }

        public QabotParagraphs setHead(String head) {
            this.head = Optional.d(head);
            return this;
        }

        @Required
        public QabotParagraphs setParagraphs(List<QabotParagraph> paragraphs) {
            this.paragraphs = paragraphs;
            return this;
        }

        public QabotParagraphs setTail(String tail) {
            this.tail = Optional.d(tail);
            return this;
        }

        @Required
        public QabotParagraphs setType(QabotParagraphType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Every field is optional and no constructor is declared, so the default no-arg constructor is
     * the only one. third_cp uses the provider type nested in Video.
     */
    public static class ResourceItem {
        private Optional<String> display_corner_image = (Optional<String>) Optional.b;
        private Optional<String> id = (Optional<String>) Optional.b;
        private Optional<String> name = (Optional<String>) Optional.b;
        private Optional<String> meta_id = (Optional<String>) Optional.b;
        private Optional<String> url = (Optional<String>) Optional.b;
        private Optional<Boolean> is_vip = (Optional<Boolean>) Optional.b;
        private Optional<Video.ThirdPartyContentProvider> third_cp = (Optional<Video.ThirdPartyContentProvider>) Optional.b;

        public Optional<String> getDisplayCornerImage() {
            return this.display_corner_image;
        }

        public Optional<String> getId() {
            return this.id;
        }

        public Optional<String> getMetaId() {
            return this.meta_id;
        }

        public Optional<String> getName() {
            return this.name;
        }

        public Optional<Video.ThirdPartyContentProvider> getThirdCp() {
            return this.third_cp;
        }

        public Optional<String> getUrl() {
            return this.url;
        }

        public Optional<Boolean> isVip() {
            return this.is_vip;
        }

        public ResourceItem setDisplayCornerImage(String displayCornerImage) {
            this.display_corner_image = Optional.d(displayCornerImage);
            return this;
        }

        public ResourceItem setId(String id) {
            this.id = Optional.d(id);
            return this;
        }

        /**
         * The setter is named setIsVip while the getter is isVip; both work on the is_vip field.
         * The boolean is autoboxed, so it cannot be null.
         */
        public ResourceItem setIsVip(boolean isVip) {
            this.is_vip = Optional.d(isVip);
            return this;
        }

        public ResourceItem setMetaId(String metaId) {
            this.meta_id = Optional.d(metaId);
            return this;
        }

        public ResourceItem setName(String name) {
            this.name = Optional.d(name);
            return this;
        }

        public ResourceItem setThirdCp(Video.ThirdPartyContentProvider thirdCp) {
            this.third_cp = Optional.d(thirdCp);
            return this;
        }

        public ResourceItem setUrl(String url) {
            this.url = Optional.d(url);
            return this;
        }
    }

    /**
     * content is a list of plain strings stored by reference, and an empty list is accepted.
     */
    public static class QabotParagraph {
        @Required
        private Title title;
        @Required
        private List<String> content;
        private Optional<Image> image = (Optional<Image>) Optional.b;

        public QabotParagraph() {
        }

        public QabotParagraph(Title title, List<String> content) {
            this.title = title;
            this.content = content;
        }

        @Required
        public List<String> getContent() {
            return this.content;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        @Required
        public QabotParagraph setContent(List<String> content) {
            this.content = content;
            return this;
        }

        public QabotParagraph setImage(Image image) {
            this.image = Optional.d(image);
            return this;
        }

        @Required
        public QabotParagraph setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * title and items are required, and items is stored by reference. The other four fields are
     * optional.
     */
    @NamespaceName(name = "QabotLists", namespace = "Template")
    public static class QabotLists implements InstructionPayload {
        @Required
        private Title title;
        @Required
        private List<ListsItem> items;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.b;
        private Optional<Image> skill_icon = (Optional<Image>) Optional.b;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.b;
        private Optional<Integer> max_row_num = (Optional<Integer>) Optional.b;

        public QabotLists() {
        }

        public QabotLists(Title title, List<ListsItem> items) {
            this.title = title;
            this.items = items;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        @Required
        public List<ListsItem> getItems() {
            return this.items;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<Integer> getMaxRowNum() {
            return this.max_row_num;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        public QabotLists setDisplay(DisplayCommon display) {
            this.display = Optional.d(display);
            return this;
        }

        @Required
        public QabotLists setItems(List<ListsItem> items) {
            this.items = items;
            return this;
        }

        public QabotLists setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        /**
         * The int is autoboxed and stored unchecked, so zero or negative row counts are kept as
         * given.
         */
        public QabotLists setMaxRowNum(int maxRowNum) {
            this.max_row_num = Optional.d(maxRowNum);
            return this;
        }

        public QabotLists setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }

        @Required
        public QabotLists setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Only type and title are required. The nine other fields are optional and set independently;
     * no setter touches any field but its own.
     */
    @NamespaceName(name = "Qabot", namespace = "Template")
    public static class Qabot implements InstructionPayload {
        @Required
        private QabotType type;
        @Required
        private Title title;
        private Optional<ClickAlbum> images = (Optional<ClickAlbum>) Optional.b;
        private Optional<QabotParagraphs> paragraphs = (Optional<QabotParagraphs>) Optional.b;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.b;
        private Optional<List<AbstractItem>> abstracts = (Optional<List<AbstractItem>>) Optional.b;
        private Optional<String> text = (Optional<String>) Optional.b;
        private Optional<Image> skill_icon = (Optional<Image>) Optional.b;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.b;
        private Optional<QabotImageType> image_type = (Optional<QabotImageType>) Optional.b;
        /**
         * This field alone is named in camelCase. Code that reads fields by name finds
         * videoSnapshot, not a snake_case form.
         */
        private Optional<VideoSnapshot> videoSnapshot = (Optional<VideoSnapshot>) Optional.b;

        public Qabot() {
        }

        public Qabot(QabotType type, Title title) {
            this.type = type;
            this.title = title;
        }

        public Optional<List<AbstractItem>> getAbstracts() {
            return this.abstracts;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<QabotImageType> getImageType() {
            return this.image_type;
        }

        public Optional<ClickAlbum> getImages() {
            return this.images;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<QabotParagraphs> getParagraphs() {
            return this.paragraphs;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<String> getText() {
            return this.text;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        public Optional<VideoSnapshot> getVideoSnapshot() {
            return videoSnapshot;
        }

        @Required
        public QabotType getType() {
            return this.type;
        }

        public Qabot setAbstracts(List<AbstractItem> abstracts) {
            this.abstracts = Optional.d(abstracts);
            return this;
        }

        public Qabot setDisplay(DisplayCommon display) {
            this.display = Optional.d(display);
            return this;
        }

        public Qabot setImageType(QabotImageType imageType) {
            this.image_type = Optional.d(imageType);
            return this;
        }

        public Qabot setImages(ClickAlbum images) {
            this.images = Optional.d(images);
            return this;
        }

        public Qabot setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        public Qabot setParagraphs(QabotParagraphs paragraphs) {
            this.paragraphs = Optional.d(paragraphs);
            return this;
        }

        public Qabot setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }

        public Qabot setText(String text) {
            this.text = Optional.d(text);
            return this;
        }

        @Required
        public Qabot setTitle(Title title) {
            this.title = title;
            return this;
        }

        @Required
        public Qabot setType(QabotType type) {
            this.type = type;
            return this;
        }

        public Qabot setVideoSnapshot(VideoSnapshot videoSnapshot) {
            this.videoSnapshot = Optional.d(videoSnapshot);
            return this;
        }
    }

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

    public enum PlayInfoType {
        @JsonEnumDefaultValue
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
            return id;
        }
    }

    public enum PlayInfoItemDisplayType {
        @JsonEnumDefaultValue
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
            return id;
        }
    }

    @NamespaceName(name = "ProductGuide", namespace = "Template")
    public static class ProductGuide implements InstructionPayload {
        @Required private Image image;
        @Required private String name;
        @Required private String content;
        @Required private Button intent;

        public ProductGuide() {
        }

        /**
         * Arguments come as name, content, image, intent, which is not the field order. name and
         * content are both String, so swapping them still compiles.
         */
        public ProductGuide(String name, String content, Image image, Button intent) {
            this.name = name;
            this.content = content;
            this.image = image;
            this.intent = intent;
        }

        @Required
        public String getContent() {
            return content;
        }

        @Required
        public Image getImage() {
            return image;
        }

        @Required
        public Button getIntent() {
            return intent;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public ProductGuide setContent(String content) {
            this.content = content;
            return this;
        }

        @Required
        public ProductGuide setImage(Image image) {
            this.image = image;
            return this;
        }

        @Required
        public ProductGuide setIntent(Button intent) {
            this.intent = intent;
            return this;
        }

        @Required
        public ProductGuide setName(String name) {
            this.name = name;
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

    @NamespaceName(name = "PlayerRecord", namespace = "Template")
    public static class PlayerRecord implements InstructionPayload {
        @Required private Player player;
        @Required private List<Common.PropItem> data;
        @Required private Image skill_icon;

        /**
         * display, background and recent_match are all optional. The constructor fills only the
         * three required fields.
         */
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;
        private Optional<MatchSchedule> recent_match = (Optional<MatchSchedule>) Optional.EMPTY;

        public PlayerRecord() {
        }

        public PlayerRecord(
                Player player, List<Common.PropItem> data,
                Image skillIcon) {
            this.player = player;
            this.data = data;
            this.skill_icon = skillIcon;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        @Required
        public List<Common.PropItem> getData() {
            return this.data;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        @Required
        public Player getPlayer() {
            return this.player;
        }

        public Optional<MatchSchedule> getRecentMatch() {
            return this.recent_match;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        public PlayerRecord setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        @Required
        public PlayerRecord setData(List<Common.PropItem> data) {
            this.data = data;
            return this;
        }

        public PlayerRecord setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public PlayerRecord setPlayer(Player player) {
            this.player = player;
            return this;
        }

        public PlayerRecord setRecentMatch(MatchSchedule recentMatch) {
            this.recent_match = Optional.of(recentMatch);
            return this;
        }

        @Required
        public PlayerRecord setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }
    }

    public static class Player {
        @Required private String name;
        private Optional<String> introduction = (Optional<String>) Optional.EMPTY;
        private Optional<Image> photo = (Optional<Image>) Optional.EMPTY;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        public Player() {
        }

        public Player(String name) {
            this.name = name;
        }

        public Optional<String> getIntroduction() {
            return this.introduction;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public Optional<Image> getPhoto() {
            return this.photo;
        }

        public Player setIntroduction(String introduction) {
            this.introduction = Optional.of(introduction);
            return this;
        }

        public Player setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public Player setName(String name) {
            this.name = name;
            return this;
        }

        public Player setPhoto(Image photo) {
            this.photo = Optional.of(photo);
            return this;
        }
    }

    public static class PlayTTSItem {
        @Required private String album_id;
        private Optional<Title> title = (Optional<Title>) Optional.EMPTY;
        private Optional<String> summary = (Optional<String>) Optional.EMPTY;
        private Optional<Image> cover = (Optional<Image>) Optional.EMPTY;
        /**
         * The Optional wraps the whole list. An empty Optional (texts never set) is therefore
         * distinct from a present but empty list.
         */
        private Optional<List<TTSTextItem>> texts = (Optional<List<TTSTextItem>>) Optional.EMPTY;

        public PlayTTSItem() {
        }

        public PlayTTSItem(String albumId) {
            this.album_id = albumId;
        }

        @Required
        public String getAlbumId() {
            return this.album_id;
        }

        public Optional<Image> getCover() {
            return this.cover;
        }

        public Optional<String> getSummary() {
            return this.summary;
        }

        public Optional<List<TTSTextItem>> getTexts() {
            return this.texts;
        }

        public Optional<Title> getTitle() {
            return this.title;
        }

        @Required
        public PlayTTSItem setAlbumId(String albumId) {
            this.album_id = albumId;
            return this;
        }

        public PlayTTSItem setCover(Image cover) {
            this.cover = Optional.of(cover);
            return this;
        }

        public PlayTTSItem setSummary(String summary) {
            this.summary = Optional.of(summary);
            return this;
        }

        public PlayTTSItem setTexts(List<TTSTextItem> texts) {
            this.texts = Optional.of(texts);
            return this;
        }

        public PlayTTSItem setTitle(Title title) {
            this.title = Optional.of(title);
            return this;
        }
    }

    @NamespaceName(name = "PlayTTS", namespace = "Template")
    public static class PlayTTS implements InstructionPayload {
        /**
         * Nothing here checks that items holds any entries. An empty list is stored like any
         * other.
         */
        @Required private List<PlayTTSItem> items;
        @Required private Image skill_icon;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;

        public PlayTTS() {
        }

        public PlayTTS(List<PlayTTSItem> items, Image skillIcon) {
            // Both required fields are set here. display and background stay empty until their
            // setters run.
            this.items = items;
            this.skill_icon = skillIcon;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        @Required
        public List<PlayTTSItem> getItems() {
            return this.items;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        public PlayTTS setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public PlayTTS setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        @Required
        public PlayTTS setItems(List<PlayTTSItem> items) {
            this.items = items;
            return this;
        }

        @Required
        public PlayTTS setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }
    }

    public static class PlayInfoItemProvider {
        @Required private String name;
        private Optional<Image> logo = (Optional<Image>) Optional.EMPTY;

        public PlayInfoItemProvider() {
        }

        public PlayInfoItemProvider(String name) {
            this.name = name;
        }

        public Optional<Image> getLogo() {
            return this.logo;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public PlayInfoItemProvider setLogo(Image logo) {
            this.logo = Optional.of(logo);
            return this;
        }

        @Required
        public PlayInfoItemProvider setName(String name) {
            this.name = name;
            return this;
        }
    }

    public static class PlayInfoItem {
        @Required private Title title;
        @Required private String audio_id;
        @Required private List<String> controls;
        private Optional<String> text = (Optional<String>) Optional.EMPTY;
        private Optional<String> lyric_uri = (Optional<String>) Optional.EMPTY;
        private Optional<Image> cover = (Optional<Image>) Optional.EMPTY;
        /**
         * The value is an int of milliseconds, so the largest it can hold, 2,147,483,647, is about
         * 24.8 days. A 3-minute track is 180000.
         */
        private Optional<Integer> duration_in_ms = (Optional<Integer>) Optional.EMPTY;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        private Optional<Boolean> payment = (Optional<Boolean>) Optional.EMPTY;
        private Optional<PlayInfoItemProvider> provider = (Optional<PlayInfoItemProvider>) Optional.EMPTY;
        private Optional<Boolean> is_vip = (Optional<Boolean>) Optional.EMPTY;
        private Optional<Common.AudioType> audio_type = (Optional<Common.AudioType>) Optional.EMPTY;
        /**
         * mv_id is deprecated on the field, getter and setter alike. mv_stream is a separate
         * field, and neither setter touches the other.
         */
        @Deprecated
        private Optional<String> mv_id = (Optional<String>) Optional.EMPTY;
        private Optional<AudioPlayer.Stream> mv_stream = (Optional<AudioPlayer.Stream>) Optional.EMPTY;

        public PlayInfoItem() {
        }

        /**
         * Arguments come as audioId, controls, title, not the field order. Each has a different
         * type, so a mix-up fails to compile.
         */
        public PlayInfoItem(String audioId, List<String> controls, Title title) {
            this.audio_id = audioId;
            this.controls = controls;
            this.title = title;
        }

        @Required
        public String getAudioId() {
            return this.audio_id;
        }

        public Optional<Common.AudioType> getAudioType() {
            return this.audio_type;
        }

        @Required
        public List<String> getControls() {
            return this.controls;
        }

        public Optional<Image> getCover() {
            return this.cover;
        }

        public Optional<Integer> getDurationInMs() {
            return this.duration_in_ms;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<String> getLyricUri() {
            return this.lyric_uri;
        }

        @Deprecated
        public Optional<String> getMvId() {
            return this.mv_id;
        }

        public Optional<AudioPlayer.Stream> getMvStream() {
            return this.mv_stream;
        }

        public Optional<PlayInfoItemProvider> getProvider() {
            return this.provider;
        }

        public Optional<String> getText() {
            return this.text;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        /**
         * The result is an Optional<Boolean>, not a boolean. An empty result means setPayment was
         * never called, which is different from a stored false.
         */
        public Optional<Boolean> isPayment() {
            return this.payment;
        }

        public Optional<Boolean> isVip() {
            return this.is_vip;
        }

        @Required
        public PlayInfoItem setAudioId(String audioId) {
            this.audio_id = audioId;
            return this;
        }

        public PlayInfoItem setAudioType(Common.AudioType audioType) {
            this.audio_type = Optional.of(audioType);
            return this;
        }

        @Required
        public PlayInfoItem setControls(List<String> controls) {
            this.controls = controls;
            return this;
        }

        public PlayInfoItem setCover(Image cover) {
            this.cover = Optional.of(cover);
            return this;
        }

        public PlayInfoItem setDurationInMs(int durationInMs) {
            this.duration_in_ms = Optional.of(durationInMs);
            return this;
        }

        /**
         * This fills is_vip, which isVip reads back as an Optional. Empty still means never set,
         * not false.
         */
        public PlayInfoItem setIsVip(boolean isVip) {
            this.is_vip = Optional.of(isVip);
            return this;
        }

        public PlayInfoItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public PlayInfoItem setLyricUri(String lyricUri) {
            this.lyric_uri = Optional.of(lyricUri);
            return this;
        }

        @Deprecated
        public PlayInfoItem setMvId(String mvId) {
            this.mv_id = Optional.of(mvId);
            return this;
        }

        public PlayInfoItem setMvStream(AudioPlayer.Stream mvStream) {
            this.mv_stream = Optional.of(mvStream);
            return this;
        }

        /**
         * The parameter is named is_payment, but it fills the payment field, which is read back
         * through isPayment.
         */
        public PlayInfoItem setPayment(boolean is_payment) {
            this.payment = Optional.of(is_payment);
            return this;
        }

        public PlayInfoItem setProvider(PlayInfoItemProvider provider) {
            this.provider = Optional.of(provider);
            return this;
        }

        public PlayInfoItem setText(String text) {
            this.text = Optional.of(text);
            return this;
        }

        @Required
        public PlayInfoItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    @NamespaceName(name = "PlayInfo", namespace = "Template")
    public static class PlayInfo implements InstructionPayload {
        /**
         * Only items is required here. skill_icon is optional in this payload, whereas PlayTTS and
         * PlayerRecord both require it.
         */
        @Required private List<PlayInfoItem> items;
        private Optional<AudioPlayer.PlayBehavior> play_behavior = (Optional<AudioPlayer.PlayBehavior>) Optional.EMPTY;
        private Optional<Image> skill_icon = (Optional<Image>) Optional.EMPTY;
        private Optional<DisplayControl> display_control = (Optional<DisplayControl>) Optional.EMPTY;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        private Optional<PlayInfoItemDisplayType> display_type = (Optional<PlayInfoItemDisplayType>) Optional.EMPTY;
        private Optional<PlayInfoType> type = (Optional<PlayInfoType>) Optional.EMPTY;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;
        private Optional<String> cp = (Optional<String>) Optional.EMPTY;

        public PlayInfo() {
        }

        /**
         * Only items is set here. The nine optional fields stay empty until their own setters are
         * called.
         */
        public PlayInfo(List<PlayInfoItem> items) {
            this.items = items;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<String> getCp() {
            return this.cp;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<DisplayControl> getDisplayControl() {
            return this.display_control;
        }

        public Optional<PlayInfoItemDisplayType> getDisplayType() {
            return this.display_type;
        }

        @Required
        public List<PlayInfoItem> getItems() {
            return this.items;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<AudioPlayer.PlayBehavior> getPlayBehavior() {
            return this.play_behavior;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<PlayInfoType> getType() {
            return this.type;
        }

        public PlayInfo setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public PlayInfo setCp(String cp) {
            this.cp = Optional.of(cp);
            return this;
        }

        public PlayInfo setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public PlayInfo setDisplayControl(DisplayControl displayControl) {
            this.display_control = Optional.of(displayControl);
            return this;
        }

        public PlayInfo setDisplayType(PlayInfoItemDisplayType displayType) {
            this.display_type = Optional.of(displayType);
            return this;
        }

        @Required
        public PlayInfo setItems(List<PlayInfoItem> items) {
            this.items = items;
            return this;
        }

        public PlayInfo setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public PlayInfo setPlayBehavior(AudioPlayer.PlayBehavior playBehavior) {
            this.play_behavior = Optional.of(playBehavior);
            return this;
        }

        public PlayInfo setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }

        public PlayInfo setType(PlayInfoType type) {
            this.type = Optional.of(type);
            return this;
        }
    }

    @NamespaceName(name = "PersonSearchList", namespace = "Template")
    public static class PersonSearchList implements InstructionPayload {
        @Required private SearchHitLevel hit_level;
        /**
         * hits is stored as given. Nothing here ties it to cineastes.size(), so the two can
         * differ.
         */
        @Required private long hits;
        @Required private List<Cineaste> cineastes;

        public PersonSearchList() {
        }

        /**
         * All three required fields are filled here, in the same order as they are declared.
         */
        public PersonSearchList(SearchHitLevel hitLevel, long hits, List<Cineaste> cineastes) {
            this.hit_level = hitLevel;
            this.hits = hits;
            this.cineastes = cineastes;
        }

        @Required
        public List<Cineaste> getCineastes() {
            return this.cineastes;
        }

        @Required
        public SearchHitLevel getHitLevel() {
            return this.hit_level;
        }

        @Required
        public long getHits() {
            return this.hits;
        }

        @Required
        public PersonSearchList setCineastes(List<Cineaste> cineastes) {
            this.cineastes = cineastes;
            return this;
        }

        @Required
        public PersonSearchList setHitLevel(SearchHitLevel hitLevel) {
            this.hit_level = hitLevel;
            return this;
        }

        @Required
        public PersonSearchList setHits(long hits) {
            this.hits = hits;
            return this;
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
        @JsonEnumDefaultValue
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
        public ObjectNode getResult() {
            // The result is passed through as a raw ObjectNode. This class imposes no structure
            // on its contents.
            return this.result;
        }
        @Required
        private ObjectNode result;

        @Required
        public OralExamination setResult(ObjectNode result) {
            this.result = result;
            return this;
        }

        public OralExamination() {
        }

        public OralExamination(ObjectNode result) {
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

    /**
     * Each constant carries an explicit id, and getId returns that id rather than the position.
     * Keep existing ids fixed when adding or reordering constants; here they match declaration
     * order only because they were written that way.
     */
    public enum MessageSendType {
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        private Optional<ObjectNode> soft_data = (Optional<ObjectNode>) Optional.EMPTY;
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

        public Optional<ObjectNode> getSoftData() {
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

        public MemoryBaseInfo setSoftData(ObjectNode soft_data) {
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

    /**
     * Names an event by namespace and name, and both are required. id and file_id are optional
     * additions.
     */
    public static class EventRequestInfo {

        @Required
        private String namespace;

        @Required
        private String name;

        private Optional<String> id;

        private Optional<String> file_id;


        /**
         * namespace and name stay null here, while both Optionals start EMPTY.
         */
        public EventRequestInfo() {
            this.id = (Optional<String>) Optional.EMPTY;
            this.file_id = (Optional<String>) Optional.EMPTY;
        }


        public EventRequestInfo(String namespace, String name) {
            this.id = (Optional<String>) Optional.EMPTY;
            this.file_id = (Optional<String>) Optional.EMPTY;
            this.namespace = namespace;
            this.name = name;
        }


        public Optional<String> getFileId() {
            return file_id;
        }


        @Required
        public String getName() {
            return name;
        }


        @Required
        public String getNamespace() {
            return namespace;
        }


        public Optional<String> getId() {
            return id;
        }

        public EventRequestInfo setId(
                String id) {
            this.id = Optional.of(id);
            return this;
        }


        public EventRequestInfo setFileId(String file_id) {
            this.file_id = Optional.of(file_id);
            return this;
        }


        @Required
        public EventRequestInfo setName(String name) {
            this.name = name;
            return this;
        }


        @Required
        public EventRequestInfo setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }
    }

    public enum ListsType {

        /**
         * UNKNOWN is the annotated default and uses -1, so it cannot clash with the real ids,
         * which count up from 0.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        QABOT_COMPOSITION(0),

        POEM_VERSE(1),

        FORM_FILL(2),

        PERSONAL_DATA_ANSWER(3);


        /**
         * getId reports this explicit id, not the ordinal. Reordering the constants leaves the ids
         * unchanged, while editing a number changes what callers see.
         */
        private int id;


        private ListsType(int id) {
            this.id = id;
        }


        public int getId() {
            return id;
        }
    }

    /**
     * The markdown text is required, and the icon is an optional Image.
     */
    @NamespaceName(name = "LargeLanguageModelWelcome", namespace = "Template")
    public static class LargeLanguageModelWelcome
            implements InstructionPayload {


        private Optional<Template.Image> icon;


        @Required
        private String markdown_text;


        /**
         * markdown_text stays null until set.
         */
        public LargeLanguageModelWelcome() {
            this.icon = (Optional<Image>) Optional.EMPTY;
        }


        public LargeLanguageModelWelcome(String markdown_text) {
            this.icon = (Optional<Image>) Optional.EMPTY;
            this.markdown_text = markdown_text;
        }


        public Optional<Template.Image> getIcon() {
            return icon;
        }


        @Required
        public String getMarkdownText() {
            return markdown_text;
        }


        public LargeLanguageModelWelcome setIcon(Template.Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }


        @Required
        public LargeLanguageModelWelcome setMarkdownText(String markdown_text) {
            this.markdown_text = markdown_text;
            return this;
        }
    }

    /**
     * Carries no fields of its own. Only its tag and the payload interface identify it.
     */
    @NamespaceName(name = "LLMVideoCard", namespace = "Template")
    public static class LLMVideoCard
            implements InstructionPayload {

    }

    public enum LLMRichContentType {

        /**
         * The default again sits at -1, below the 0-based ids of the real kinds.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        SUMMARY_SKILL(0),

        DOCUMENT_SKILL(1),

        VIDEO_SKILL(2),

        STAND_BY_SKILL(3);


        private int id;


        private LLMRichContentType(int id) {
            this.id = id;
        }


        public int getId() {
            return id;
        }
    }

      /**
       * A title and description are required, and the icon, background color, launcher and type
       * are optional.
       */
      @NamespaceName(name = "LLMRichContent", namespace = "Template")
      public static class LLMRichContent
              implements InstructionPayload {
          private Optional<Template.Image> icon;

          private Optional<Template.BackgroundColor> background_color;

          private Optional<Template.Launcher> launcher;

          /**
           * An EMPTY type is distinct from LLMRichContentType.UNKNOWN, and nothing here maps one
           * to the other.
           */
          private Optional<Template.LLMRichContentType> type;

          @Required
          private String title;

          @Required
          private String description;

          /**
           * title and description stay null here, and all four Optionals start EMPTY.
           */
          public LLMRichContent() {
              this.icon = (Optional<Image>) Optional.EMPTY;
              this.background_color = (Optional<BackgroundColor>) Optional.EMPTY;
              this.launcher = (Optional<Launcher>) Optional.EMPTY;
              this.type = (Optional<LLMRichContentType>) Optional.EMPTY;
          }

          public LLMRichContent(String title, String description) {
              this.icon = (Optional<Image>) Optional.EMPTY;
              this.background_color = (Optional<BackgroundColor>) Optional.EMPTY;
              this.launcher = (Optional<Launcher>) Optional.EMPTY;
              this.type = (Optional<LLMRichContentType>) Optional.EMPTY;
              this.title = title;
              this.description = description;
          }

          public Optional<Image> getIcon() {
              return icon;
          }

          public Optional<BackgroundColor> getBackgroundColor() {
              return background_color;
          }

          public Optional<Launcher> getLauncher() {
              return launcher;
          }

          public Optional<LLMRichContentType> getType() {
              return type;
          }

          @Required
          public String getTitle() {
              return title;
          }

          @Required
          public String getDescription() {
              return description;
          }

          public LLMRichContent setIcon(Image icon) {
              this.icon = Optional.of(icon);
              return this;
          }

          public LLMRichContent setBackgroundColor(BackgroundColor background_color) {
              this.background_color = Optional.of(background_color);
              return this;
          }

          public LLMRichContent setLauncher(Launcher launcher) {
              this.launcher = Optional.of(launcher);
              return this;
          }

          public LLMRichContent setType(LLMRichContentType type) {
              this.type = Optional.of(type);
              return this;
          }

          @Required
          public LLMRichContent setTitle(String title) {
              this.title = title;
              return this;
          }

          @Required
          public LLMRichContent setDescription(String description) {
              this.description = description;
              return this;
          }
      }

    public enum ListsItemDisplayType {

        /**
         * The default sits at -1, below the 0-based ids of the layout kinds.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        RIGHT_IMAGE(0),

        LEFT_IMAGE(1),

        TEXT_ONLY(2);


        private int id;


        private ListsItemDisplayType(int id) {
            this.id = id;
        }


        public int getId() {
            return id;
        }
    }

    public enum HintType {

        /**
         * Unlike the other enums here, the default is a real value with id 0 rather than a -1
         * UNKNOWN entry.
         */
        @JsonEnumDefaultValue
        DEFAULT(0),

        AI_MEMORY(1);


        private int id;


        private HintType(int id) {
            this.id = id;
        }


        public int getId() {
            return id;
        }
    }

    /**
     * title and hint_type are required, and the query is optional.
     */
    @NamespaceName(name = "LoginHint", namespace = "Template")
    public static class LoginHint
        implements InstructionPayload {

        @Required
        private Template.Title title;

        @Required
        private Template.HintType hint_type;

        private Optional<String> query;


        /**
         * title and hint_type stay null here. hint_type is not set to HintType.DEFAULT, even
         * though that constant is the annotated default.
         */
        public LoginHint() {
            this.query = (Optional<String>) Optional.EMPTY;
        }


        public LoginHint(Template.Title title, Template.HintType hint_type) {
            this.query = (Optional<String>) Optional.EMPTY;
            this.title = title;
            this.hint_type = hint_type;
        }


        @Required
        public Template.HintType getHintType() {
            return hint_type;
        }


        public Optional<String> getQuery() {
            return query;
        }


        @Required
        public Template.Title getTitle() {
            return title;
        }


        @Required
        public Template.LoginHint setHintType(Template.HintType hint_type) {
            this.hint_type = hint_type;
            return this;
        }


        public Template.LoginHint setQuery(String query) {
            this.query = Optional.of(query);
            return this;
        }


        @Required
        public Template.LoginHint setTitle(Template.Title title) {
            this.title = title;
            return this;
        } 

    }

    /**
     * title and skill_icon are required, while the abstracts and launcher are optional.
     */
    public static class ListsDetail {

        @Required
        private Title title;

        @Required
        private Image skill_icon;

        /**
         * Holds whole Lists payloads, so a detail view nests complete list templates rather than
         * single items.
         */
        private Optional<List<Lists>> abstracts;

        private Optional<Launcher> launcher;


        /**
         * title and skill_icon stay null until set.
         */
        public ListsDetail() {
            this.abstracts = (Optional<List<Lists>>) Optional.EMPTY;
            this.launcher = (Optional<Launcher>) Optional.EMPTY;
        }


        public ListsDetail(Title title, Image skill_icon) {
            this.abstracts = (Optional<List<Lists>>) Optional.EMPTY;
            this.launcher = (Optional<Launcher>) Optional.EMPTY;
            this.title = title;
            this.skill_icon = skill_icon;
        }


        public Optional<List<Lists>> getAbstracts() {
            return abstracts;
        }


        public Optional<Launcher> getLauncher() {
            return launcher;
        }


        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }


        @Required
        public Title getTitle() {
            return title;
        }


        public ListsDetail setAbstracts(List<Lists> abstracts) {
            this.abstracts = Optional.of(abstracts);
            return this;
        }


        public ListsDetail setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }


        @Required
        public ListsDetail setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }


        @Required
        public ListsDetail setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Mirrors ListsItem, but images is optional and there is no sub_items field.
     */
    public static class ListsSubItem {

        @Required
        private Title title;

        private Optional<List<Image>> images;

        @Required
        private String text;

        private Optional<Launcher> launcher;

        private Optional<Image> skill_icon;


        /**
         * title and text stay null here, and the three Optionals start EMPTY.
         */
        public ListsSubItem() {
            this.images = (Optional<List<Image>>) Optional.EMPTY;
            this.launcher = (Optional<Launcher>) Optional.EMPTY;
            this.skill_icon = (Optional<Image>) Optional.EMPTY;
        }


        public ListsSubItem(Title title, String text) {
            this.images = (Optional<List<Image>>) Optional.EMPTY;
            this.launcher = (Optional<Launcher>) Optional.EMPTY;
            this.skill_icon = (Optional<Image>) Optional.EMPTY;
            this.title = title;
            this.text = text;
        }


        public Optional<List<Image>> getImages() {
            return images;
        }


        public Optional<Launcher> getLauncher() {
            return launcher;
        }


        public Optional<Image> getSkillIcon() {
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


        public ListsSubItem setImages(List<Image> images) {
            this.images = Optional.of(images);
            return this;
        }


        public ListsSubItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }


        public ListsSubItem setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }


        @Required
        public ListsSubItem setText(String text) {
            this.text = text;
            return this;
        }


        @Required
        public ListsSubItem setTitle(Title title) {
            this.title = title;
            return this;
        } 
    }

    /**
     * title, text and images are required, while the launcher, skill icon and sub-items are
     * optional.
     */
    public static class ListsItem {

        @Required
        private Title title;

        @Required
        private String text;

        private Optional<Launcher> launcher;

        /**
         * Required here, while images is optional on ListsSubItem. A top-level item must always
         * hold an image list, though that list may be empty.
         */
        @Required
        private List<Image> images;

        private Optional<Image> skill_icon;

        /**
         * ListsSubItem has no sub-items field of its own, so nesting ends at two levels.
         */
        private Optional<List<ListsSubItem>> sub_items;


        /**
         * title, text and images stay null until set.
         */
        public ListsItem() {
            this.launcher = (Optional<Launcher>) Optional.EMPTY;
            this.skill_icon = (Optional<Image>) Optional.EMPTY;
            this.sub_items = (Optional<List<ListsSubItem>>) Optional.EMPTY;
        }


        public ListsItem(Title title, String text, List<Image> images) {
            this.launcher = (Optional<Launcher>) Optional.EMPTY;
            this.skill_icon = (Optional<Image>) Optional.EMPTY;
            this.sub_items = (Optional<List<ListsSubItem>>) Optional.EMPTY;
            this.title = title;
            this.text = text;
            this.images = images;
        }


        @Required
        public List<Image> getImages() {
            return images;
        }


        public Optional<Launcher> getLauncher() {
            return launcher;
        }


        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }


        public Optional<List<ListsSubItem>> getSubItems() {
            return sub_items;
        }


        @Required
        public String getText() {
            return text;
        }


        @Required
        public Title getTitle() {
            return title;
        }


        @Required
        public ListsItem setImages(List<Image> images) {
            this.images = images;
            return this;
        }


        public ListsItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }


        public ListsItem setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }


        public ListsItem setSubItems(List<ListsSubItem> sub_items) {
            this.sub_items = Optional.of(sub_items);
            return this;
        }


        @Required
        public ListsItem setText(String text) {
            this.text = text;
            return this;
        }


        @Required
        public ListsItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    public static class ListsMoreItem {

        @Required
        private Title title;

        /**
         * Required here, while Title, ListsItem and ListsSubItem keep their launcher optional.
         */
        @Required
        private Launcher launcher;


        /**
         * Leaves both required fields null. They must be filled through the setters before the
         * instance is complete.
         */
        public ListsMoreItem() {
        }


        public ListsMoreItem(Title title, Launcher launcher) {
            this.title = title;
            this.launcher = launcher;
        }


        @Required
        public Launcher getLauncher() {
            return launcher;
        }


        @Required
        public Title getTitle() {
            return title;
        }


        @Required
        public ListsMoreItem setLauncher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }


        @Required
        public ListsMoreItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Every target is optional and none excludes another. A launcher may carry several targets at
     * once or none at all, and nothing in this class picks one of them.
     */
    public static class Launcher {

        private Optional<String> url;

        private Optional<AndroidIntent> intent;

        private Optional<QuickAppLaunchInfo> quick_app;

        private Optional<Nlp.InvokeNlpRequest> next_request;

        private Optional<Common.GeneralQuickAppInfo> general_quick_app;

        private Optional<ArrayNode> instructions;

        private Optional<Template.EventRequestInfo> event;


        /**
         * This is the only constructor. Each target starts EMPTY so that no getter returns null,
         * and targets are added through the chained setters.
         */
        public Launcher() {
            this.url = (Optional<String>) Optional.EMPTY;
            this.intent = (Optional<AndroidIntent>) Optional.EMPTY;
            this.quick_app = (Optional<QuickAppLaunchInfo>) Optional.EMPTY;
            this.next_request = (Optional<Nlp.InvokeNlpRequest>) Optional.EMPTY;
            this.general_quick_app = (Optional<Common.GeneralQuickAppInfo>) Optional.EMPTY;
            this.instructions = (Optional<ArrayNode>) Optional.EMPTY;
            this.event = (Optional<Template.EventRequestInfo>) Optional.EMPTY;
        }


        public Optional<Template.EventRequestInfo> getEvent() {
            return event;
        }


        public Optional<Common.GeneralQuickAppInfo> getGeneralQuickApp() {
            return general_quick_app;
        }


        public Optional<ArrayNode> getInstructions() {
            return instructions;
        }


        public Optional<AndroidIntent> getIntent() {
            return intent;
        }


        public Optional<Nlp.InvokeNlpRequest> getNextRequest() {
            return next_request;
        }


        public Optional<QuickAppLaunchInfo> getQuickApp() {
            return quick_app;
        }


        public Optional<String> getUrl() {
            return url;
        }


        public Launcher setEvent(Template.EventRequestInfo event) {
            this.event = Optional.of(event);
            return this;
        }


        public Launcher setGeneralQuickApp(Common.GeneralQuickAppInfo general_quick_app) {
            this.general_quick_app = Optional.of(general_quick_app);
            return this;
        }


        /**
         * Sets the instruction target, and any other targets already set stay present.
         */
        public Launcher setInstructions(ArrayNode instructions) {
            this.instructions = Optional.of(instructions);
            return this;
        }


        public Launcher setIntent(AndroidIntent intent) {
            this.intent = Optional.of(intent);
            return this;
        }


        public Launcher setNextRequest(Nlp.InvokeNlpRequest next_request) {
            this.next_request = Optional.of(next_request);
            return this;
        }


        public Launcher setQuickApp(QuickAppLaunchInfo quick_app) {
            this.quick_app = Optional.of(quick_app);
            return this;
        }


        /**
         * Sets the URL target, and any other targets already set stay present.
         */
        public Launcher setUrl(String url) {
            this.url = Optional.of(url);
            return this;
        }
    }

    /**
     * The tag is a plain string, so renaming the class leaves it unchanged. The name given here
     * matches the class name, as it does for every tagged payload in this file.
     */
    @NamespaceName(name = "Lists", namespace = "Template")
    public static class Lists
        implements InstructionPayload {


        /**
         * Optional on Lists, although ListsDetail requires its title.
         */
        private Optional<Template.Title> title;


        @Required
        private Template.Image skill_icon;


        private Optional<Template.ListsMoreItem> more;


        /**
         * The list reference is stored and returned as given, without a copy, so later changes
         * made by the caller show through getItems.
         */
        @Required
        private List<Template.ListsItem> items;


        private Optional<Template.ListsItemDisplayType> item_display_type;


        private Optional<Template.CustomBackground> background;


        private Optional<Template.DisplayCommon> display;


        /**
         * An EMPTY type is distinct from ListsType.UNKNOWN, and nothing here maps one to the
         * other.
         */
        private Optional<Template.ListsType> type;


        /**
         * The required fields skill_icon and items stay null here. Every Optional starts EMPTY so
         * that its getter never returns null.
         */
        public Lists() {
            this.title = (Optional<Title>) Optional.EMPTY;
            this.more = (Optional<ListsMoreItem>) Optional.EMPTY;
            this.item_display_type = (Optional<ListsItemDisplayType>) Optional.EMPTY;
            this.background = (Optional<CustomBackground>) Optional.EMPTY;
            this.display = (Optional<DisplayCommon>) Optional.EMPTY;
            this.type = (Optional<ListsType>) Optional.EMPTY;
        }


        /**
         * Takes exactly the two required fields. The six optional ones start EMPTY and are added
         * through the chained setters.
         */
        public Lists(Template.Image skill_icon, List<Template.ListsItem> items) {
            this.title = (Optional<Title>) Optional.EMPTY;
            this.more = (Optional<ListsMoreItem>) Optional.EMPTY;
            this.item_display_type = (Optional<ListsItemDisplayType>) Optional.EMPTY;
            this.background = (Optional<CustomBackground>) Optional.EMPTY;
            this.display = (Optional<DisplayCommon>) Optional.EMPTY;
            this.type = (Optional<ListsType>) Optional.EMPTY;
            this.skill_icon = skill_icon;
            this.items = items;
        }


        public Optional<Template.CustomBackground> getBackground() {
            return background;
        }


        public Optional<Template.DisplayCommon> getDisplay() {
            return display;
        }


        public Optional<Template.ListsItemDisplayType> getItemDisplayType() {
            return item_display_type;
        }


        @Required
        public List<Template.ListsItem> getItems() {
            return items;
        }


        public Optional<Template.ListsMoreItem> getMore() {
            return more;
        }


        @Required
        public Template.Image getSkillIcon() {
            return skill_icon;
        }


        public Optional<Template.Title> getTitle() {
            return title;
        }


        public Optional<Template.ListsType> getType() {
            return type;
        }


        public Lists setBackground(Template.CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }


        public Lists setDisplay(Template.DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }


        public Lists setItemDisplayType(Template.ListsItemDisplayType item_display_type) {
            this.item_display_type = Optional.of(item_display_type);
            return this;
        }


        @Required
        public Template.Lists setItems(List<Template.ListsItem> items) {
            this.items = items;
            return this;
        }


        public Lists setMore(Template.ListsMoreItem more) {
            this.more = Optional.of(more);
            return this;
        }


        @Required
        public Template.Lists setSkillIcon(Template.Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }


        public Lists setTitle(Template.Title title) {
            this.title = Optional.of(title);
            return this;
        }


        public Lists setType(ListsType type) {
            this.type = Optional.of(type);
            return this;
        } 
    }

    /**
     * Every field is optional and there is only a no-arg constructor, so an item may carry nothing
     * at all.
     */
    public static class LLMReferenceInfoItem {

        private Optional<String> id;

        private Optional<String> content;

        private Optional<Image> skill_icon;

        private Optional<MultiModal.MultiModalParam> multi_modal_param;

        private Optional<List<StreamImageItem>> images;

        /**
         * Uses the same element type as images.
         */
        private Optional<List<StreamImageItem>> videos;


        public LLMReferenceInfoItem() {
            this.id = (Optional<String>) Optional.EMPTY;
            this.content = (Optional<String>) Optional.EMPTY;
            this.skill_icon = (Optional<Image>) Optional.EMPTY;
            this.multi_modal_param = (Optional<MultiModal.MultiModalParam>) Optional.EMPTY;
            this.images = (Optional<List<StreamImageItem>>) Optional.EMPTY;
            this.videos = (Optional<List<StreamImageItem>>) Optional.EMPTY;
        }


        public Optional<String> getContent() {
            return content;
        }


        public Optional<String> getId() {
            return id;
        }


        public Optional<List<StreamImageItem>> getImages() {
            return images;
        }


        public Optional<MultiModal.MultiModalParam> getMultiModalParam() {
            return multi_modal_param;
        }


        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }


        public Optional<List<StreamImageItem>> getVideos() {
            return videos;
        }


        public LLMReferenceInfoItem setContent(String content) {
            this.content = Optional.of(content);
            return this;
        }


        public LLMReferenceInfoItem setId(String id) {
            this.id = Optional.of(id);
            return this;
        }


        public LLMReferenceInfoItem setImages(List<StreamImageItem> images) {
            this.images = Optional.of(images);
            return this;
        }


        public LLMReferenceInfoItem setMultiModalParam(MultiModal.MultiModalParam multi_modal_param) {
            this.multi_modal_param = Optional.of(multi_modal_param);
            return this;
        }


        public LLMReferenceInfoItem setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }


        public LLMReferenceInfoItem setVideos(List<StreamImageItem> videos) {
            this.videos = Optional.of(videos);
            return this;
        }
    }

    /**
     * items is the only field and it is required.
     */
    @NamespaceName(name = "LLMReferenceInfo", namespace = "Template")
    public static class LLMReferenceInfo
            implements InstructionPayload {

        @Required
        private List<LLMReferenceInfoItem> items;

        /**
         * Leaves items null until setItems is called.
         */
        public LLMReferenceInfo() {
        }

        public LLMReferenceInfo(List<LLMReferenceInfoItem> items) {
            // Stores the list reference that is passed in, not a copy.
            this.items = items;
        }

        @Required
        public List<LLMReferenceInfoItem> getItems() {
            return items;
        }

        @Required
        public LLMReferenceInfo setItems(List<LLMReferenceInfoItem> items) {
            this.items = items;
            return this;
        }
    }

    /**
     * Every field is optional and no constructor takes arguments, so a card built here starts with
     * nothing present.
     */
    @NamespaceName(name = "LLMLoadingCard", namespace = "Template")
    public static class LLMLoadingCard
            implements InstructionPayload {


        private Optional<String> skill_name;


        private Optional<LLMLoadingCategory> loading_type;


        /**
         * The field is boxed, but it is filled only through setTimeout(int), so once present it
         * always holds a non-null number. The card records no unit for it.
         */
        private Optional<Integer> timeout;


        private Optional<String> timeout_text;


        private Optional<String> title;


        private Optional<CarouselLoadingText> loading_text;


        private Optional<String> query;


        private Optional<Boolean> show_retry_button_flag;


        /**
         * All eight Optionals start EMPTY so that none of the getters returns null.
         */
        public LLMLoadingCard() {
            this.skill_name = (Optional<String>) Optional.EMPTY;
            this.loading_type = (Optional<Template.LLMLoadingCategory>) Optional.EMPTY;
            this.timeout = (Optional<Integer>) Optional.EMPTY;
            this.timeout_text = (Optional<String>) Optional.EMPTY;
            this.title = (Optional<String>) Optional.EMPTY;
            this.loading_text = (Optional<CarouselLoadingText>) Optional.EMPTY;
            this.query = (Optional<String>) Optional.EMPTY;
            this.show_retry_button_flag = (Optional<Boolean>) Optional.EMPTY;
        }


        public Optional<CarouselLoadingText> getLoadingText() {
            return loading_text;
        }


        public Optional<LLMLoadingCategory> getLoadingType() {
            return loading_type;
        }


        public Optional<String> getQuery() {
            return query;
        }


        public Optional<String> getSkillName() {
            return skill_name;
        }


        public Optional<Integer> getTimeout() {
            return timeout;
        }


        public Optional<String> getTimeoutText() {
            return timeout_text;
        }


        public Optional<String> getTitle() {
            return title;
        }


        /**
         * Despite the is-prefix, this returns the Optional wrapper and not a boolean. Callers must
         * check presence before reading the flag.
         */
        public Optional<Boolean> isShowRetryButtonFlag() {
            return show_retry_button_flag;
        }


        public LLMLoadingCard setLoadingText(CarouselLoadingText loading_text) {
            this.loading_text = Optional.of(loading_text);
            return this;
        }


        public LLMLoadingCard setLoadingType(LLMLoadingCategory loading_type) {
            this.loading_type = Optional.of(loading_type);
            return this;
        }


        public LLMLoadingCard setQuery(String query) {
            this.query = Optional.of(query);
            return this;
        }


        /**
         * Takes a primitive, so autoboxing always puts a non-null Boolean inside the Optional.
         */
        public LLMLoadingCard setShowRetryButtonFlag(boolean show_retry_button_flag) {
            this.show_retry_button_flag = Optional.of(show_retry_button_flag);
            return this;
        }


        public LLMLoadingCard setSkillName(String skill_name) {
            this.skill_name = Optional.of(skill_name);
            return this;
        }


        /**
         * The int is boxed into the Optional, so a present timeout is never null.
         */
        public LLMLoadingCard setTimeout(int timeout) {
            this.timeout = Optional.of(timeout);
            return this;
        }


        public LLMLoadingCard setTimeoutText(String timeout_text) {
            this.timeout_text = Optional.of(timeout_text);
            return this;
        }


        public LLMLoadingCard setTitle(String title) {
            this.title = Optional.of(title);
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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

    /**
     * Ids do not follow ordinals. UNKNOWN has ordinal 0 but id -1, H5 has ordinal 1 and id 0, and
     * RN has ordinal 2 and id 1. Use getId(), not ordinal(), wherever the number matters.
     */
    public enum RefreshCardType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        H5(0),
        RN(1);

        private int id;

        RefreshCardType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * An H5 card refresh. param_type and param are required; type, extra_data and load_url may
     * stay EMPTY.
     */
    @NamespaceName(name = "H5RefreshCard", namespace = "Template")
    public static class H5RefreshCard implements InstructionPayload {
        @Required
        private H5ParamType param_type;
        @Required
        private ObjectNode param;
        private Optional<RefreshCardType> type = Optional.EMPTY;
        private Optional<H5PageExtraData> extra_data = Optional.EMPTY;
        private Optional<String> load_url = Optional.EMPTY;

        /**
         * Leaves param_type and param null. Only the two-argument constructor fills both required
         * fields in one step.
         */
        public H5RefreshCard() {
        }

        public H5RefreshCard(H5ParamType param_type, ObjectNode param) {
            this.param_type = param_type;
            this.param = param;
        }

        public Optional<H5PageExtraData> getExtraData() {
            return this.extra_data;
        }

        public Optional<String> getLoadUrl() {
            return this.load_url;
        }

        @Required
        public ObjectNode getParam() {
            return this.param;
        }

        @Required
        public H5ParamType getParamType() {
            return this.param_type;
        }

        public Optional<RefreshCardType> getType() {
            return this.type;
        }

        /**
         * Every setter returns this so calls chain, e.g. new H5RefreshCard(t,
         * p).setType(RefreshCardType.H5).setLoadUrl(u).
         */
        public H5RefreshCard setExtraData(H5PageExtraData extra_data2) {
            this.extra_data = Optional.ofNullable(extra_data2);
            return this;
        }

        public H5RefreshCard setLoadUrl(String load_url2) {
            this.load_url = Optional.ofNullable(load_url2);
            return this;
        }

        @Required
        public H5RefreshCard setParam(ObjectNode param2) {
            this.param = param2;
            return this;
        }

        @Required
        public H5RefreshCard setParamType(H5ParamType param_type2) {
            this.param_type = param_type2;
            return this;
        }

        public H5RefreshCard setType(RefreshCardType type2) {
            this.type = Optional.ofNullable(type2);
            return this;
        }
    }

    /**
     * Has no fields, so the payload is identified by its namespace and name alone.
     */
    @NamespaceName(name = "Help", namespace = "Template")
    public static class Help implements InstructionPayload {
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

    @NamespaceName(name = "HomeList", namespace = "Template")
    public static class HomeList implements InstructionPayload {
        @Required
        private List<HomeItem> items;
        /**
         * show_index is a primitive, so after the no-arg constructor it reads false. That cannot
         * be told apart from an explicit setShowIndex(false).
         */
        @Required
        private boolean show_index;
        private Optional<Image> skill_icon = Optional.EMPTY;
        private Optional<CustomBackground> background = Optional.EMPTY;
        private Optional<DisplayCommon> display = Optional.EMPTY;
        private Optional<Launcher> launcher = Optional.EMPTY;
        private Optional<String> tts = Optional.EMPTY;

        public HomeList() {
        }

        /**
         * Keeps the caller's list itself, not a copy. Later changes to that list show through
         * getItems().
         */
        public HomeList(List<HomeItem> items2, boolean show_index2) {
            this.items = items2;
            this.show_index = show_index2;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        @Required
        public List<HomeItem> getItems() {
            return this.items;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<String> getTts() {
            return this.tts;
        }

        @Required
        public boolean isShowIndex() {
            return this.show_index;
        }

        public HomeList setBackground(CustomBackground background2) {
            this.background = Optional.ofNullable(background2);
            return this;
        }

        public HomeList setDisplay(DisplayCommon display2) {
            this.display = Optional.ofNullable(display2);
            return this;
        }

        @Required
        public HomeList setItems(List<HomeItem> items2) {
            this.items = items2;
            return this;
        }

        public HomeList setLauncher(Launcher launcher2) {
            this.launcher = Optional.ofNullable(launcher2);
            return this;
        }

        @Required
        public HomeList setShowIndex(boolean show_index2) {
            this.show_index = show_index2;
            return this;
        }

        public HomeList setSkillIcon(Image skill_icon2) {
            this.skill_icon = Optional.ofNullable(skill_icon2);
            return this;
        }

        public HomeList setTts(String tts2) {
            this.tts = Optional.ofNullable(tts2);
            return this;
        }
    }

    /**
     * Only title is required. The other four parts may each stay EMPTY.
     */
    public static class HomeItem {
        @Required
        private Title title;
        /**
         * An Optional around a List, so EMPTY (never set) and a present empty list are two
         * distinct states.
         */
        private Optional<List<Image>> images = Optional.EMPTY;
        private Optional<HomeInfo> info = Optional.EMPTY;
        private Optional<Launcher> launcher = Optional.EMPTY;
        private Optional<HomeOperateResult> home_operate_result = Optional.EMPTY;

        public HomeItem() {
        }

        public HomeItem(Title title2) {
            this.title = title2;
        }

        public Optional<HomeOperateResult> getHomeOperateResult() {
            return this.home_operate_result;
        }

        public Optional<List<Image>> getImages() {
            return this.images;
        }

        public Optional<HomeInfo> getInfo() {
            return this.info;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        public HomeItem setHomeOperateResult(HomeOperateResult home_operate_result2) {
            this.home_operate_result = Optional.ofNullable(home_operate_result2);
            return this;
        }

        public HomeItem setImages(List<Image> images2) {
            this.images = Optional.ofNullable(images2);
            return this;
        }

        public HomeItem setInfo(HomeInfo info2) {
            this.info = Optional.ofNullable(info2);
            return this;
        }

        public HomeItem setLauncher(Launcher launcher2) {
            this.launcher = Optional.ofNullable(launcher2);
            return this;
        }

        @Required
        public HomeItem setTitle(Title title2) {
            this.title = title2;
            return this;
        }
    }

    /**
     * home_id is a String here, while HomeDetail.home_id is a long. Moving an id between the two
     * types needs an explicit conversion.
     */
    public static class HomeInfo {
        @Required
        private String home_id;
        @Required
        private String home_name;
        private Optional<String> home_description = Optional.EMPTY;
        /**
         * Boxed Booleans inside Optional give three states: EMPTY, true and false.
         */
        private Optional<Boolean> resident = Optional.EMPTY;
        private Optional<DeviceList> device_list = Optional.EMPTY;
        private Optional<Boolean> is_device_list_show = Optional.EMPTY;

        public HomeInfo() {
        }

        public HomeInfo(String home_id2, String home_name2) {
            this.home_id = home_id2;
            this.home_name = home_name2;
        }

        public Optional<DeviceList> getDeviceList() {
            return this.device_list;
        }

        public Optional<String> getHomeDescription() {
            return this.home_description;
        }

        @Required
        public String getHomeId() {
            return this.home_id;
        }

        @Required
        public String getHomeName() {
            return this.home_name;
        }

        public Optional<Boolean> isDeviceListShow() {
            return this.is_device_list_show;
        }

        public Optional<Boolean> isResident() {
            return this.resident;
        }

        public HomeInfo setDeviceList(DeviceList device_list2) {
            this.device_list = Optional.ofNullable(device_list2);
            return this;
        }

        public HomeInfo setHomeDescription(String home_description2) {
            this.home_description = Optional.ofNullable(home_description2);
            return this;
        }

        @Required
        public HomeInfo setHomeId(String home_id2) {
            this.home_id = home_id2;
            return this;
        }

        @Required
        public HomeInfo setHomeName(String home_name2) {
            this.home_name = home_name2;
            return this;
        }

        /**
         * Takes a primitive boolean, so after any call the field holds a value. No setter returns
         * it to EMPTY; setResident behaves the same way.
         */
        public HomeInfo setIsDeviceListShow(boolean is_device_list_show2) {
            this.is_device_list_show = Optional.ofNullable(is_device_list_show2);
            return this;
        }

        /**
         * Like setIsDeviceListShow, this can only ever store true or false, never EMPTY.
         */
        public HomeInfo setResident(boolean resident2) {
            this.resident = Optional.ofNullable(resident2);
            return this;
        }
    }

    /**
     * One home together with its rooms. home_id, home_name and rooms are required;
     * support_select_all is optional.
     */
    public static class HomeDetail {
        /**
         * A primitive long, so the no-arg constructor leaves home_id at 0 and gives no sign that
         * it was never set.
         */
        @Required
        private long home_id;
        @Required
        private String home_name;
        @Required
        private List<RoomDetail> rooms;
        private Optional<Boolean> support_select_all = Optional.EMPTY;

        public HomeDetail() {
        }

        public HomeDetail(long home_id2, String home_name2, List<RoomDetail> rooms2) {
            this.home_id = home_id2;
            this.home_name = home_name2;
            this.rooms = rooms2;
        }

        @Required
        public long getHomeId() {
            return this.home_id;
        }

        @Required
        public String getHomeName() {
            return this.home_name;
        }

        @Required
        public List<RoomDetail> getRooms() {
            return this.rooms;
        }

        public Optional<Boolean> isSupportSelectAll() {
            return this.support_select_all;
        }

        @Required
        public HomeDetail setHomeId(long home_id2) {
            this.home_id = home_id2;
            return this;
        }

        @Required
        public HomeDetail setHomeName(String home_name2) {
            this.home_name = home_name2;
            return this;
        }

        @Required
        public HomeDetail setRooms(List<RoomDetail> rooms2) {
            this.rooms = rooms2;
            return this;
        }

        /**
         * The primitive argument means support_select_all can be set to true or false but never
         * cleared back to EMPTY.
         */
        public HomeDetail setSupportSelectAll(boolean support_select_all2) {
            this.support_select_all = Optional.ofNullable(Boolean.valueOf(support_select_all2));
            return this;
        }
    }

    /**
     * Only home_detail_items is required. Skill icon, background, display, launcher and select
     * type are all optional.
     */
    @NamespaceName(name = "HomeRoomSelectList", namespace = "Template")
    public static class HomeRoomSelectList implements InstructionPayload {
        @Required
        private List<HomeDetail> home_detail_items;
        private Optional<Image> skill_icon = Optional.EMPTY;
        private Optional<CustomBackground> background = Optional.EMPTY;
        private Optional<DisplayCommon> display = Optional.EMPTY;
        private Optional<Launcher> launcher = Optional.EMPTY;
        private Optional<HomeRoomSelectType> home_room_select_type = Optional.EMPTY;

        public HomeRoomSelectList() {
        }

        public HomeRoomSelectList(List<HomeDetail> home_detail_items2) {
            this.home_detail_items = home_detail_items2;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        @Required
        public List<HomeDetail> getHomeDetailItems() {
            return this.home_detail_items;
        }

        public Optional<HomeRoomSelectType> getHomeRoomSelectType() {
            return this.home_room_select_type;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public HomeRoomSelectList setBackground(CustomBackground background2) {
            this.background = Optional.ofNullable(background2);
            return this;
        }

        public HomeRoomSelectList setDisplay(DisplayCommon display2) {
            this.display = Optional.ofNullable(display2);
            return this;
        }

        @Required
        public HomeRoomSelectList setHomeDetailItems(List<HomeDetail> home_detail_items2) {
            this.home_detail_items = home_detail_items2;
            return this;
        }

        public HomeRoomSelectList setHomeRoomSelectType(HomeRoomSelectType home_room_select_type2) {
            this.home_room_select_type = Optional.ofNullable(home_room_select_type2);
            return this;
        }

        public HomeRoomSelectList setLauncher(Launcher launcher2) {
            this.launcher = Optional.ofNullable(launcher2);
            return this;
        }

        public HomeRoomSelectList setSkillIcon(Image skill_icon2) {
            this.skill_icon = Optional.ofNullable(skill_icon2);
            return this;
        }
    }

    /**
     * Ids again differ from ordinals. ROOM is ordinal 1 with id 0, HOOM is ordinal 2 with id 1,
     * and UNKNOWN is ordinal 0 with id -1.
     */
    public enum HomeRoomSelectType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ROOM(0),
        HOOM(1);

        private int id;

        HomeRoomSelectType(int id2) {
            this.id = id2;
        }

        public int getId() {
            return this.id;
        }
    }

    public static enum HomeOperateResult {
        @JsonEnumDefaultValue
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

    @NamespaceName(name = "ImageCard", namespace = "Template")
    public static class ImageCard implements InstructionPayload {
        @Required
        private Image image;
        private Optional<Title> title = Optional.EMPTY;
        /**
         * duration is stored as a boxed Integer inside an Optional and holds no value until
         * setDuration is called.
         */
        private Optional<Integer> duration = Optional.EMPTY;

        public ImageCard() {
        }

        public ImageCard(Image image2) {
            this.image = image2;
        }

        public Optional<Integer> getDuration() {
            return this.duration;
        }

        @Required
        public Image getImage() {
            return this.image;
        }

        public Optional<Title> getTitle() {
            return this.title;
        }

        /**
         * Takes a primitive int, so once called, duration always holds a number. No setter clears
         * it back to EMPTY.
         */
        public ImageCard setDuration(int duration2) {
            this.duration = Optional.ofNullable(Integer.valueOf(duration2));
            return this;
        }

        @Required
        public ImageCard setImage(Image image2) {
            this.image = image2;
            return this;
        }

        public ImageCard setTitle(Title title2) {
            this.title = Optional.ofNullable(title2);
            return this;
        }
    }

    /**
     * Neither content nor image_items is required, and there is no explicit constructor. A new
     * instance has both parts EMPTY.
     */
    @NamespaceName(name = "ImageContent", namespace = "Template")
    public static class ImageContent implements InstructionPayload {
        private Optional<String> content = Optional.EMPTY;
        private Optional<List<StreamImageItem>> image_items = Optional.EMPTY;

        public Optional<String> getContent() {
            return this.content;
        }

        public Optional<List<StreamImageItem>> getImageItems() {
            return this.image_items;
        }

        public ImageContent setContent(String content2) {
            this.content = Optional.ofNullable(content2);
            return this;
        }

        public ImageContent setImageItems(List<StreamImageItem> image_items2) {
            this.image_items = Optional.ofNullable(image_items2);
            return this;
        }
    }

    /**
     * All three parts are optional, so an instance with an EMPTY title, items and more is
     * structurally valid.
     */
    @NamespaceName(name = "ImageContentGallery", namespace = "Template")
    public static class ImageContentGallery implements InstructionPayload {
        private Optional<String> title = Optional.EMPTY;
        private Optional<List<ImageGalleryItem>> items = Optional.EMPTY;
        private Optional<ImageLauncher> more = Optional.EMPTY;

        public Optional<List<ImageGalleryItem>> getItems() {
            return this.items;
        }

        public Optional<ImageLauncher> getMore() {
            return this.more;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public ImageContentGallery setItems(List<ImageGalleryItem> items2) {
            this.items = Optional.ofNullable(items2);
            return this;
        }

        public ImageContentGallery setMore(ImageLauncher more2) {
            this.more = Optional.ofNullable(more2);
            return this;
        }

        public ImageContentGallery setTitle(String title2) {
            this.title = Optional.ofNullable(title2);
            return this;
        }
    }

    /**
     * img is required. price is an optional String, kept as given with no numeric parsing.
     */
    public static class ImageGalleryItem {
        @Required
        private Image img;
        private Optional<String> price = Optional.EMPTY;

        public ImageGalleryItem() {
        }

        public ImageGalleryItem(Image img2) {
            this.img = img2;
        }

        @Required
        public Image getImg() {
            return this.img;
        }

        public Optional<String> getPrice() {
            return this.price;
        }

        @Required
        public ImageGalleryItem setImg(Image img2) {
            this.img = img2;
            return this;
        }

        public ImageGalleryItem setPrice(String price2) {
            this.price = Optional.ofNullable(price2);
            return this;
        }
    }

    /**
     * type, pkg_name and uri are required; permission, on_error, min_version and params may stay
     * EMPTY.
     */
    public static class ImageAndroidIntent {
        @Required
        private String type;
        @Required
        private String pkg_name;
        @Required
        private String uri;
        private Optional<String> permission = Optional.EMPTY;
        private Optional<OnError> on_error = Optional.EMPTY;
        private Optional<Integer> min_version = Optional.EMPTY;
        private Optional<ObjectNode> params = Optional.EMPTY;

        public ImageAndroidIntent() {
        }

        /**
         * All three arguments are Strings in the order type, pkg_name, uri. A call with them in
         * another order still compiles, so check the order at each call site.
         */
        public ImageAndroidIntent(String type2, String pkg_name2, String uri2) {
            this.type = type2;
            this.pkg_name = pkg_name2;
            this.uri = uri2;
        }

        public Optional<Integer> getMinVersion() {
            return this.min_version;
        }

        public Optional<OnError> getOnError() {
            return this.on_error;
        }

        public Optional<ObjectNode> getParams() {
            return this.params;
        }

        public Optional<String> getPermission() {
            return this.permission;
        }

        @Required
        public String getPkgName() {
            return this.pkg_name;
        }

        @Required
        public String getType() {
            return this.type;
        }

        @Required
        public String getUri() {
            return this.uri;
        }

        /**
         * The int argument is boxed, so min_version can be set to any int, including 0 or a
         * negative value. After the first call it can never return to EMPTY.
         */
        public ImageAndroidIntent setMinVersion(int min_version2) {
            this.min_version = Optional.ofNullable(Integer.valueOf(min_version2));
            return this;
        }

        public ImageAndroidIntent setOnError(OnError on_error2) {
            this.on_error = Optional.ofNullable(on_error2);
            return this;
        }

        /**
         * Keeps the given ObjectNode reference itself. Changes made to that object after the call
         * show through getParams().
         */
        public ImageAndroidIntent setParams(ObjectNode params2) {
            this.params = Optional.ofNullable(params2);
            return this;
        }

        public ImageAndroidIntent setPermission(String permission2) {
            this.permission = Optional.ofNullable(permission2);
            return this;
        }

        @Required
        public ImageAndroidIntent setPkgName(String pkg_name2) {
            this.pkg_name = pkg_name2;
            return this;
        }

        @Required
        public ImageAndroidIntent setType(String type2) {
            this.type = type2;
            return this;
        }

        @Required
        public ImageAndroidIntent setUri(String uri2) {
            this.uri = uri2;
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
        private ObjectNode param;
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
          Image skill_icon, ObjectNode param, H5ParamType param_type) {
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
        public ObjectNode getParam() {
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
        public H5Page setParam(ObjectNode param) {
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
        private ObjectNode param;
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
          Image skill_icon, ObjectNode param, String param_type) {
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
        public ObjectNode getParam() {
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
        public FrontendPage setParam(ObjectNode param) {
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
        @JsonEnumDefaultValue UNKNOWN(-1),
        COMPOSITION(0);

        private int id;

        private GeneralUIType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static enum H5PageLoadType {
        @JsonEnumDefaultValue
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

    public static enum H5PageSource {
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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

    /**
     * Each id is set explicitly and differs from ordinal(). VERTICAL has ordinal 1 but id 0, and
     * UNKNOWN has ordinal 0 but id -1. Use getId() rather than ordinal() whenever the numeric
     * value is needed, and keep ids unique when adding members.
     */
    public enum DirectionDef {
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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

    /**
     * Holds only a required id, which is null after the no-arg constructor.
     */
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
        public EntityInfo setId(String id) {
            this.id = id;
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

    public enum ExecType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        HOME_DEVICE_STATE_EVENT(0),
        LAUNCHER(1);

        private int id;

        /**
         * Each constant's id is fixed by its own constructor argument, so reordering the constants
         * changes ordinal() but not getId().
         */
        ExecType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum DeviceOperateResult {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1),
        /**
         * OFFLINE here has id 2, while DeviceOnlineStatus.OFFLINE has id 0. Ids belong to each
         * enum and cannot be used to convert between the two.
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

    public enum DeviceOnlineStatus {
        @JsonEnumDefaultValue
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

    /**
     * 确认的消息类别
     */
    public enum ConfirmCategory {
        /**
         * 未知值，作为默认值
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        /**
         * 关闭语音唤醒
         */
        CLOSE_VOICE_WAKEUP(0),

        /**
         * 车机推荐建议
         */
        CAR_SUGGESTION(1),

        /**
         * 车机音量设置太大
         */
        CAR_VOLUME_SET_TOO_LOUD(2),

        /**
         * 车机音量设置太小
         */
        CAR_VOLUME_SET_TOO_LOW(3),

        /**
         * 开启自动投屏
         */
        ENABLE_AUTO_PROJECTION(4),

        /**
         * 表单填充内容加入AI记忆
         */
        FORM_FILL_TO_AI_MEMORY(5),

        /**
         * Closes the constant list; the highest id in use is 5, so a new category would take 6.
         */
        ;

        private int id;

        ConfirmCategory(int id) {
            this.id = id;
        }

        public int getId () {
            return id;
        }
    }

    /**
     * The name attribute is a string constant that happens to equal the class name. Renaming the
     * class does not change it, and changing it does not rename the class.
     */
    @NamespaceName(name = "DeviceList", namespace = "Template")
    public static class DeviceList implements InstructionPayload {
        private Optional<Image> skill_icon = (Optional<Image>) Optional.EMPTY;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;
        /**
         * Wrapping a Boolean gives three states: EMPTY when the setter was never called, present
         * true, and present false.
         */
        private Optional<Boolean> support_multi_device = (Optional<Boolean>) Optional.EMPTY;
        private Optional<String> tts = (Optional<String>) Optional.EMPTY;
        @Required
        private List<DeviceItem> items;
        /**
         * This is a primitive, so the no-arg constructor leaves it false rather than unset. A
         * false value cannot be told apart from one never assigned.
         */
        @Required
        private boolean show_index;

        public DeviceList() {
        }

        public DeviceList(List<DeviceItem> list, boolean showIndex) {
            this.items = list;
            this.show_index = showIndex;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        /**
         * Returns the very list passed to the constructor or setter, without a copy, so changes
         * made through either reference show through the other.
         */
        @Required
        public List<DeviceItem> getItems() {
            return this.items;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<String> getTts() {
            return this.tts;
        }

        @Required
        public boolean isShowIndex() {
            return this.show_index;
        }

        public Optional<Boolean> isSupportMultiDevice() {
            return this.support_multi_device;
        }

        public DeviceList setBackground(CustomBackground customBackground) {
            this.background = Optional.of(customBackground);
            return this;
        }

        public DeviceList setDisplay(DisplayCommon displayCommon) {
            this.display = Optional.of(displayCommon);
            return this;
        }

        @Required
        public DeviceList setItems(List<DeviceItem> list) {
            this.items = list;
            return this;
        }

        @Required
        public DeviceList setShowIndex(boolean showIndex) {
            this.show_index = showIndex;
            return this;
        }

        public DeviceList setSkillIcon(Image image) {
            this.skill_icon = Optional.of(image);
            return this;
        }

        /**
         * The primitive is boxed before wrapping, so setSupportMultiDevice(false) stores a present
         * Optional holding false. That is not the same as the EMPTY state of a list that never had
         * this called.
         */
        public DeviceList setSupportMultiDevice(boolean supportMultiDevice) {
            this.support_multi_device = Optional.of(Boolean.valueOf(supportMultiDevice));
            return this;
        }

        public DeviceList setTts(String tts) {
            this.tts = Optional.of(tts);
            return this;
        }
    }

    public static class Course {
        private Optional<String> name = (Optional<String>) Optional.EMPTY;
        private Optional<String> classroom = (Optional<String>) Optional.EMPTY;
        private Optional<String> teacher = (Optional<String>) Optional.EMPTY;
        private Optional<String> time_range = (Optional<String>) Optional.EMPTY;

        public Optional<String> getClassroom() {
            return this.classroom;
        }

        public Optional<String> getName() {
            return this.name;
        }

        public Optional<String> getTeacher() {
            return this.teacher;
        }

        public Optional<String> getTimeRange() {
            return this.time_range;
        }

        public Course setClassroom(String classroom) {
            this.classroom = Optional.of(classroom);
            return this;
        }

        public Course setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        public Course setTeacher(String teacher) {
            this.teacher = Optional.of(teacher);
            return this;
        }

        public Course setTimeRange(String timeRange) {
            this.time_range = Optional.of(timeRange);
            return this;
        }
    }

    /**
     * Only title is required. Every other field starts EMPTY and can be set on its own.
     */
    public static class DeviceItem {
        private Optional<DeviceInfoV1> info = (Optional<DeviceInfoV1>) Optional.EMPTY;
        private Optional<List<Image>> images = (Optional<List<Image>>) Optional.EMPTY;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        private Optional<Button> more_detail = (Optional<Button>) Optional.EMPTY;
        private Optional<DeviceOperateResult> device_operate_result = (Optional<DeviceOperateResult>) Optional.EMPTY;
        private Optional<DeviceOnlineStatus> device_online_status = (Optional<DeviceOnlineStatus>) Optional.EMPTY;
        private Optional<MiotRichStatus> miot_rich_status = (Optional<MiotRichStatus>) Optional.EMPTY;
        private Optional<ExecType> exec_type = (Optional<ExecType>) Optional.EMPTY;
        @Required
        private Title title;

        public DeviceItem() {
        }

        public DeviceItem(Title title) {
            this.title = title;
        }

        public Optional<DeviceOnlineStatus> getDeviceOnlineStatus() {
            return this.device_online_status;
        }

        public Optional<DeviceOperateResult> getDeviceOperateResult() {
            return this.device_operate_result;
        }

        public Optional<ExecType> getExecType() {
            return this.exec_type;
        }

        public Optional<List<Image>> getImages() {
            return this.images;
        }

        public Optional<DeviceInfoV1> getInfo() {
            return this.info;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<MiotRichStatus> getMiotRichStatus() {
            return this.miot_rich_status;
        }

        public Optional<Button> getMoreDetail() {
            return this.more_detail;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        public DeviceItem setDeviceOnlineStatus(DeviceOnlineStatus deviceOnlineStatus) {
            this.device_online_status = Optional.of(deviceOnlineStatus);
            return this;
        }

        public DeviceItem setDeviceOperateResult(DeviceOperateResult deviceOperateResult) {
            this.device_operate_result = Optional.of(deviceOperateResult);
            return this;
        }

        public DeviceItem setExecType(ExecType execType) {
            this.exec_type = Optional.of(execType);
            return this;
        }

        /**
         * Stores the list itself, not a copy, so later changes to the caller's list are seen
         * through getImages().
         */
        public DeviceItem setImages(List<Image> list) {
            this.images = Optional.of(list);
            return this;
        }

        public DeviceItem setInfo(DeviceInfoV1 deviceInfoV1) {
            this.info = Optional.of(deviceInfoV1);
            return this;
        }

        public DeviceItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public DeviceItem setMiotRichStatus(MiotRichStatus miotRichStatus) {
            this.miot_rich_status = Optional.of(miotRichStatus);
            return this;
        }

        public DeviceItem setMoreDetail(Button button) {
            this.more_detail = Optional.of(button);
            return this;
        }

        @Required
        public DeviceItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * device_id and category are required, while room, name and icon are optional.
     */
    public static class DeviceInfoV1 {
        private Optional<String> room = (Optional<String>) Optional.EMPTY;
        private Optional<String> name = (Optional<String>) Optional.EMPTY;
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;
        @Required
        private String device_id;
        @Required
        private String category;

        public DeviceInfoV1() {
        }

        public DeviceInfoV1(String deviceId, String category) {
            this.device_id = deviceId;
            this.category = category;
        }

        @Required
        public String getCategory() {
            return this.category;
        }

        @Required
        public String getDeviceId() {
            return this.device_id;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        public Optional<String> getName() {
            return this.name;
        }

        public Optional<String> getRoom() {
            return this.room;
        }

        @Required
        public DeviceInfoV1 setCategory(String category) {
            this.category = category;
            return this;
        }

        @Required
        public DeviceInfoV1 setDeviceId(String deviceId) {
            this.device_id = deviceId;
            return this;
        }

        public DeviceInfoV1 setIcon(Image image) {
            this.icon = Optional.of(image);
            return this;
        }

        public DeviceInfoV1 setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        public DeviceInfoV1 setRoom(String room) {
            this.room = Optional.of(room);
            return this;
        }
    }

    /**
     * Both fields are required, and the no-arg constructor leaves them null.
     */
    public static class DayCourseSchedule {
        @Required
        private Common.Weekday week_day;
        @Required
        private List<Course> courses;

        public DayCourseSchedule() {
        }

        public DayCourseSchedule(Common.Weekday weekday, List<Course> list) {
            this.week_day = weekday;
            this.courses = list;
        }

        @Required
        public List<Course> getCourses() {
            return this.courses;
        }

        @Required
        public Common.Weekday getWeekDay() {
            return this.week_day;
        }

        @Required
        public DayCourseSchedule setCourses(List<Course> list) {
            this.courses = list;
            return this;
        }

        @Required
        public DayCourseSchedule setWeekDay(Common.Weekday weekday) {
            this.week_day = weekday;
            return this;
        }
    }

    @NamespaceName(name = "CourseSchedule", namespace = "Template")
    public static class CourseSchedule implements InstructionPayload {
        /**
         * Nothing links day_courses and week_courses. Either, both or neither may be set, and
         * setting one leaves the other unchanged.
         */
        private Optional<DayCourseSchedule> day_courses = (Optional<DayCourseSchedule>) Optional.EMPTY;
        private Optional<List<DayCourseSchedule>> week_courses = (Optional<List<DayCourseSchedule>>) Optional.EMPTY;

        public Optional<DayCourseSchedule> getDayCourses() {
            return this.day_courses;
        }

        public Optional<List<DayCourseSchedule>> getWeekCourses() {
            return this.week_courses;
        }

        public CourseSchedule setDayCourses(DayCourseSchedule dayCourseSchedule) {
            this.day_courses = Optional.of(dayCourseSchedule);
            return this;
        }

        public CourseSchedule setWeekCourses(List<DayCourseSchedule> list) {
            this.week_courses = Optional.of(list);
            return this;
        }
    }

    /**
     * text is the only required field. The image, launcher and skill icon are each optional.
     */
    @NamespaceName(name = "Description", namespace = "Template")
    public static class Description implements InstructionPayload {
        private Optional<Image> skill_icon = (Optional<Image>) Optional.EMPTY;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        private Optional<Image> image = (Optional<Image>) Optional.EMPTY;
        @Required
        private String text;

        public Description() {
        }

        public Description(String text) {
            this.text = text;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public String getText() {
            return this.text;
        }

        public Description setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        public Description setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Description setSkillIcon(Image image) {
            this.skill_icon = Optional.of(image);
            return this;
        }

        @Required
        public Description setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * This type and Details implement EventPayload, while the other annotated types here implement
     * InstructionPayload.
     */
    @NamespaceName(name = "ConfirmCancelResult", namespace = "Template")
    public static class ConfirmCancelResult implements EventPayload {
        private Optional<ConfirmCategory> category = (Optional<ConfirmCategory>) Optional.EMPTY;
        /**
         * Named confirmInfo, unlike the snake_case fields around it. ConfirmCancelBox uses the
         * same name for the same type.
         */
        private Optional<ConfirmInfo> confirmInfo = (Optional<ConfirmInfo>) Optional.EMPTY;
        /**
         * A primitive, so a result built with the no-arg constructor reports false until the
         * setter is called.
         */
        @Required
        private boolean confirm_or_cancel;

        public ConfirmCancelResult() {
        }

        public ConfirmCancelResult(boolean confirmOrCancel) {
            this.confirm_or_cancel = confirmOrCancel;
        }

        public Optional<ConfirmCategory> getCategory() {
            return this.category;
        }

        public Optional<ConfirmInfo> getConfirmInfo() {
            return this.confirmInfo;
        }

        @Required
        public boolean isConfirmOrCancel() {
            return this.confirm_or_cancel;
        }

        public ConfirmCancelResult setCategory(ConfirmCategory confirmCategory) {
            this.category = Optional.of(confirmCategory);
            return this;
        }

        public ConfirmCancelResult setConfirmInfo(ConfirmInfo confirmInfo) {
            this.confirmInfo = Optional.of(confirmInfo);
            return this;
        }

        @Required
        public ConfirmCancelResult setConfirmOrCancel(boolean confirmOrCancel) {
            this.confirm_or_cancel = confirmOrCancel;
            return this;
        }
    }

    /**
     * highlight_text is required. The intents are optional, and either, both or neither may be
     * present.
     */
    public static class ClickableText {
        /**
         * Kept alongside intent_list. The two are stored independently, and setting one never
         * changes the other.
         */
        @Deprecated
        private Optional<AndroidIntent> intent = (Optional<AndroidIntent>) Optional.EMPTY;
        private Optional<List<AndroidIntent>> intent_list = (Optional<List<AndroidIntent>>) Optional.EMPTY;
        @Required
        private String highlight_text;

        public ClickableText() {
        }

        public ClickableText(String highlightText) {
            this.highlight_text = highlightText;
        }

        @Required
        public String getHighlightText() {
            return this.highlight_text;
        }

        @Deprecated
        public Optional<AndroidIntent> getIntent() {
            return this.intent;
        }

        public Optional<List<AndroidIntent>> getIntentList() {
            return this.intent_list;
        }

        @Required
        public ClickableText setHighlightText(String highlightText) {
            this.highlight_text = highlightText;
            return this;
        }

        @Deprecated
        public ClickableText setIntent(AndroidIntent androidIntent) {
            this.intent = Optional.of(androidIntent);
            return this;
        }

        public ClickableText setIntentList(List<AndroidIntent> list) {
            this.intent_list = Optional.of(list);
            return this;
        }
    }

    /**
     * 确认的具体信息
     */
    public static class ConfirmInfo {
        /**
         * 具体期望确认的通道信息
         */
        private Optional<Speaker.VolumeType> channel = Optional.EMPTY;

        /**
         * 具体期望确认的音量值
         */
        private Optional<Integer> volume = Optional.EMPTY;

        /**
         * Every field of ConfirmInfo is optional; an instance built here and never set has both
         * getters empty.
         */
        public ConfirmInfo() {
        }

        /**
         * 具体期望确认的通道信息
         */
        public Optional<Speaker.VolumeType> getChannel() {
            return channel;
        }

        /**
         * 具体期望确认的音量值
         */
        public Optional<Integer> getVolume() {
            return volume;
        }

        /**
         * 具体期望确认的通道信息
         */
        public ConfirmInfo setChannel(Speaker.VolumeType channel) {
            this.channel = Optional.of(channel);
            return this;
        }

        /**
         * 具体期望确认的音量值
         */
        public ConfirmInfo setVolume(int volume) {
            // The int is boxed, so a volume set through here always holds a value. Nothing here
            // checks its range.
            this.volume = Optional.of(volume);
            return this;
        }
    }

    /**
     * Holds a single required id, which is null after the no-arg constructor.
     */
    @NamespaceName(name = "Details", namespace = "Template")
    public static class Details implements EventPayload {
        @Required
        private String id;

        public Details() {
        }

        public Details(String id) {
            this.id = id;
        }

        @Required
        public String getId() {
            return this.id;
        }

        @Required
        public Details setId(String id) {
            this.id = id;
            return this;
        }
    }

    /**
     * text is the only required field. All ten other fields start EMPTY and are set independently.
     */
    @NamespaceName(name = "ConfirmCancelBox", namespace = "Template")
    public static class ConfirmCancelBox implements InstructionPayload {
        private Optional<Launcher> confirm = (Optional<Launcher>) Optional.EMPTY;
        private Optional<Launcher> cancel = (Optional<Launcher>) Optional.EMPTY;
        private Optional<String> title = (Optional<String>) Optional.EMPTY;
        private Optional<ConfirmCategory> category = (Optional<ConfirmCategory>) Optional.EMPTY;
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;
        /**
         * Each button flag has three states: EMPTY when never set, present true, and present
         * false. The two flags are independent of each other and of confirm and cancel.
         */
        private Optional<Boolean> show_confirm_button = (Optional<Boolean>) Optional.EMPTY;
        private Optional<Boolean> show_cancel_button = (Optional<Boolean>) Optional.EMPTY;
        private Optional<Integer> timeout_in_seconds = (Optional<Integer>) Optional.EMPTY;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;
        private Optional<ConfirmInfo> confirmInfo = (Optional<ConfirmInfo>) Optional.EMPTY;
        /**
         * The only required field. The no-arg constructor leaves it null.
         */
        @Required
        private String text;

        public ConfirmCancelBox() {
        }

        public ConfirmCancelBox(String text) {
            this.text = text;
        }

        public Optional<Launcher> getCancel() {
            return this.cancel;
        }

        public Optional<ConfirmCategory> getCategory() {
            return this.category;
        }

        public Optional<Launcher> getConfirm() {
            return this.confirm;
        }

        public Optional<ConfirmInfo> getConfirmInfo() {
            return this.confirmInfo;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        @Required
        public String getText() {
            return this.text;
        }

        public Optional<Integer> getTimeoutInSeconds() {
            return this.timeout_in_seconds;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public Optional<Boolean> isShowCancelButton() {
            return this.show_cancel_button;
        }

        public Optional<Boolean> isShowConfirmButton() {
            return this.show_confirm_button;
        }

        public ConfirmCancelBox setCancel(Launcher launcher) {
            this.cancel = Optional.of(launcher);
            return this;
        }

        public ConfirmCancelBox setCategory(ConfirmCategory confirmCategory) {
            this.category = Optional.of(confirmCategory);
            return this;
        }

        public ConfirmCancelBox setConfirm(Launcher launcher) {
            this.confirm = Optional.of(launcher);
            return this;
        }

        public ConfirmCancelBox setConfirmInfo(ConfirmInfo confirmInfo) {
            this.confirmInfo = Optional.of(confirmInfo);
            return this;
        }

        public ConfirmCancelBox setDisplay(DisplayCommon displayCommon) {
            this.display = Optional.of(displayCommon);
            return this;
        }

        public ConfirmCancelBox setIcon(Image image) {
            this.icon = Optional.of(image);
            return this;
        }

        public ConfirmCancelBox setShowCancelButton(boolean showCancelButton) {
            this.show_cancel_button = Optional.of(Boolean.valueOf(showCancelButton));
            return this;
        }

        public ConfirmCancelBox setShowConfirmButton(boolean showConfirmButton) {
            this.show_confirm_button = Optional.of(Boolean.valueOf(showConfirmButton));
            return this;
        }

        @Required
        public ConfirmCancelBox setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Stored as given. A value of 0 or below is kept and is still a present Optional, unlike
         * the EMPTY state.
         */
        public ConfirmCancelBox setTimeoutInSeconds(int timeoutInSeconds) {
            this.timeout_in_seconds = Optional.of(Integer.valueOf(timeoutInSeconds));
            return this;
        }

        public ConfirmCancelBox setTitle(String title) {
            this.title = Optional.of(title);
            return this;
        }
    }

    public enum VehicleStatus {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        NORMAL(0),
        STOP(1),
        POWER_OFF(2);

        private int id;

        VehicleStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids run from -1 to 6 with no gaps, so each id is its ordinal minus one; ARRIVED, for example,
     * is ordinal 7 and id 6. POWER_OFF is 5 here, 2 in VehicleStatus and 1 in CarCardCategory, so an
     * id means nothing outside its own enum.
     */
    public enum NavigationStatus {
        @JsonEnumDefaultValue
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
            return id;
        }
    }

    /**
     * This is the type of CarStatisticItem.pattern. An id alone cannot tell which enum it came from:
     * 1 is POWER_OFF here but STOP in VehicleStatus.
     */
    public enum CarCardCategory {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        POWER_ON(0),
        POWER_OFF(1);

        private int id;

        CarCardCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class CarouselLoadingText {

        private Optional<String> fixed_loading_text = (Optional<String>) Optional.empty;

        @Required
        private List<String> loading_text_prefix;
        @Required
        private List<String> loading_text_suffix;
        /**
         * A primitive int, so the no-argument constructor leaves it at 0 rather than unset. The setter
         * checks neither range nor sign.
         */
        @Required
        private int loading_text_switch_time;

        public CarouselLoadingText() {
        }

        public CarouselLoadingText(List<String> loading_text_prefix, List<String> loading_text_suffix,
                int loading_text_switch_time) {
            this.loading_text_prefix = loading_text_prefix;
            this.loading_text_suffix = loading_text_suffix;
            this.loading_text_switch_time = loading_text_switch_time;
        }

        public Optional<String> getFixedLoadingText() {
            return fixed_loading_text;
        }

        @Required
        public List<String> getLoadingTextPrefix() {
            return loading_text_prefix;
        }

        @Required
        public List<String> getLoadingTextSuffix() {
            return loading_text_suffix;
        }

        @Required
        public int getLoadingTextSwitchTime() {
            return loading_text_switch_time;
        }

        public CarouselLoadingText setFixedLoadingText(String fixedLoadingText) {
            fixed_loading_text = Optional.of(fixedLoadingText);
            return this;
        }

        @Required
        public CarouselLoadingText setLoadingTextPrefix(List<String> loading_text_prefix) {
            this.loading_text_prefix = loading_text_prefix;
            return this;
        }

        @Required
        public CarouselLoadingText setLoadingTextSuffix(List<String> loading_text_suffix) {
            this.loading_text_suffix = loading_text_suffix;
            return this;
        }

        @Required
        public CarouselLoadingText setLoadingTextSwitchTime(int loading_text_switch_time) {
            this.loading_text_switch_time = loading_text_switch_time;
            return this;
        }
    }

    public static class CardMemoryItem {

        private Optional<String> entity_id = (Optional<String>) Optional.empty;
        private Optional<String> privacy_id = (Optional<String>) Optional.empty;
        private Optional<String> second_category = (Optional<String>) Optional.empty;

        /**
         * meta is stored as the given ObjectNode reference and returned as is by getMeta.
         */
        @Required
        private ObjectNode meta;
        @Required
        private String category;

        public CardMemoryItem() {
        }

        public CardMemoryItem(ObjectNode meta, String category) {
            this.meta = meta;
            this.category = category;
        }

        @Required
        public String getCategory() {
            return category;
        }

        public Optional<String> getEntityId() {
            return entity_id;
        }

        @Required
        public ObjectNode getMeta() {
            return meta;
        }

        public Optional<String> getPrivacyId() {
            return privacy_id;
        }

        public Optional<String> getSecondCategory() {
            return second_category;
        }

        @Required
        public CardMemoryItem setCategory(String category) {
            this.category = category;
            return this;
        }

        public CardMemoryItem setEntityId(String entityId) {
            entity_id = Optional.of(entityId);
            return this;
        }

        @Required
        public CardMemoryItem setMeta(ObjectNode meta) {
            this.meta = meta;
            return this;
        }

        public CardMemoryItem setPrivacyId(String privacyId) {
            privacy_id = Optional.of(privacyId);
            return this;
        }

        public CardMemoryItem setSecondCategory(String secondCategory) {
            second_category = Optional.of(secondCategory);
            return this;
        }
    }

    @NamespaceName(namespace = "Template", name = "CarToHomeLocationSharing")
    public static class CarToHomeLocationSharing implements InstructionPayload {

        private Optional<String> collect_destination_name = (Optional<String>) Optional.empty;
        private Optional<String> current_location_name = (Optional<String>) Optional.empty;
        private Optional<VehicleStatus> vehicle_status = (Optional<VehicleStatus>) Optional.empty;
        private Optional<Integer> dwell_time = (Optional<Integer>) Optional.empty;

        @Required
        private String caller_device_name;
        @Required
        private long last_update_time;
        @Required
        private String destination_name;
        @Required
        private float left_distance;
        @Required
        private int left_time;
        @Required
        private String estimate_arrive_time;
        @Required
        private Image logo;
        @Required
        private Image profile_picture;
        @Required
        private NavigationStatus navigation_status;

        public CarToHomeLocationSharing() {
        }

        public CarToHomeLocationSharing(String caller_device_name, long last_update_time, String destination_name,
                float left_distance, int left_time, String estimate_arrive_time, Image logo, Image profile_picture,
                NavigationStatus navigation_status) {
            this.caller_device_name = caller_device_name;
            this.last_update_time = last_update_time;
            this.destination_name = destination_name;
            this.left_distance = left_distance;
            this.left_time = left_time;
            this.estimate_arrive_time = estimate_arrive_time;
            this.logo = logo;
            this.profile_picture = profile_picture;
            this.navigation_status = navigation_status;
        }

        @Required
        public String getCallerDeviceName() {
            return caller_device_name;
        }

        public Optional<String> getCollectDestinationName() {
            return collect_destination_name;
        }

        public Optional<String> getCurrentLocationName() {
            return current_location_name;
        }

        @Required
        public String getDestinationName() {
            return destination_name;
        }

        public Optional<Integer> getDwellTime() {
            return dwell_time;
        }

        @Required
        public String getEstimateArriveTime() {
            return estimate_arrive_time;
        }

        @Required
        public long getLastUpdateTime() {
            return last_update_time;
        }

        @Required
        public float getLeftDistance() {
            return left_distance;
        }

        @Required
        public int getLeftTime() {
            return left_time;
        }

        @Required
        public Image getLogo() {
            return logo;
        }

        @Required
        public NavigationStatus getNavigationStatus() {
            return navigation_status;
        }

        @Required
        public Image getProfilePicture() {
            return profile_picture;
        }

        public Optional<VehicleStatus> getVehicleStatus() {
            return vehicle_status;
        }

        @Required
        public CarToHomeLocationSharing setCallerDeviceName(String caller_device_name) {
            this.caller_device_name = caller_device_name;
            return this;
        }

        public CarToHomeLocationSharing setCollectDestinationName(String collectDestinationName) {
            collect_destination_name = Optional.of(collectDestinationName);
            return this;
        }

        public CarToHomeLocationSharing setCurrentLocationName(String currentLocationName) {
            current_location_name = Optional.of(currentLocationName);
            return this;
        }

        @Required
        public CarToHomeLocationSharing setDestinationName(String destination_name) {
            this.destination_name = destination_name;
            return this;
        }

        /**
         * The int is boxed to Integer when stored. getDwellTime returns an Optional that is present
         * only after this call.
         */
        public CarToHomeLocationSharing setDwellTime(int dwellTime) {
            dwell_time = Optional.of(dwellTime);
            return this;
        }

        @Required
        public CarToHomeLocationSharing setEstimateArriveTime(String estimate_arrive_time) {
            this.estimate_arrive_time = estimate_arrive_time;
            return this;
        }

        @Required
        public CarToHomeLocationSharing setLastUpdateTime(long last_update_time) {
            this.last_update_time = last_update_time;
            return this;
        }

        @Required
        public CarToHomeLocationSharing setLeftDistance(float left_distance) {
            this.left_distance = left_distance;
            return this;
        }

        @Required
        public CarToHomeLocationSharing setLeftTime(int left_time) {
            this.left_time = left_time;
            return this;
        }

        @Required
        public CarToHomeLocationSharing setLogo(Image logo) {
            this.logo = logo;
            return this;
        }

        @Required
        public CarToHomeLocationSharing setNavigationStatus(NavigationStatus navigation_status) {
            this.navigation_status = navigation_status;
            return this;
        }

        @Required
        public CarToHomeLocationSharing setProfilePicture(Image profile_picture) {
            this.profile_picture = profile_picture;
            return this;
        }

        public CarToHomeLocationSharing setVehicleStatus(VehicleStatus status) {
            vehicle_status = Optional.of(status);
            return this;
        }
    }

    public static class CarSwitchStatusItem {

        private Optional<Image> image = (Optional<Image>) Optional.empty;

        /**
         * 开关名字
         */
        @Required
        private String name;

        /**
         * 开关状态，true表示打开，false表示关闭
         */
        @Required
        private boolean is_open;

        private Optional<Long> timestamp = (Optional<Long>) Optional.empty;

        public CarSwitchStatusItem() {
        }

        public CarSwitchStatusItem(String name, boolean is_open) {
            this.name = name;
            this.is_open = is_open;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        /**
         * Returns false both when set to false and when the no-argument constructor was used and
         * setIsOpen was never called.
         */
        @Required
        public boolean isOpen() {
            return is_open;
        }

        public CarSwitchStatusItem setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        @Required
        public CarSwitchStatusItem setIsOpen(boolean isOpen) {
            is_open = isOpen;
            return this;
        }

        @Required
        public CarSwitchStatusItem setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * The long is boxed to Long when stored. A timestamp of 0 therefore counts as present, not
         * absent.
         */
        public CarSwitchStatusItem setTimestamp(long millis) {
            this.timestamp = Optional.of(millis);
            return this;
        }
    }

    @NamespaceName(namespace = "Template", name = "CarSwitchListStatus")
    public static class CarSwitchListStatus implements InstructionPayload {

        private Optional<Image> skill_icon = (Optional<Image>) Optional.empty;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.empty;

        @Required
        private List<CarSwitchStatusItem> items;

        public CarSwitchListStatus() {
        }

        public CarSwitchListStatus(List<CarSwitchStatusItem> items) {
            this.items = items;
        }

        @Required
        public List<CarSwitchStatusItem> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * The list is kept by reference. An empty list is accepted, and nothing checks for null
         * elements.
         */
        @Required
        public CarSwitchListStatus setItems(List<CarSwitchStatusItem> items) {
            this.items = items;
            return this;
        }

        public CarSwitchListStatus setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public CarSwitchListStatus setSkillIcon(Image skillIcon) {
            skill_icon = Optional.of(skillIcon);
            return this;
        }
    }

    public static class CarStatusItem {

        private Optional<Image> image = (Optional<Image>) Optional.empty;

        /**
         * 车辆状态项的名字
         */
        @Required
        private String name;
        /**
         * 车辆状态项的数据
         */
        @Required
        private String value;

        private Optional<Boolean> is_abnormal = (Optional<Boolean>) Optional.empty;
        private Optional<Long> timestamp = (Optional<Long>) Optional.empty;

        public CarStatusItem() {
        }

        public CarStatusItem(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        @Required
        public String getValue() {
            return value;
        }

        /**
         * There are three states: empty when never set, otherwise true or false. This differs from the
         * plain boolean getter CarSwitchStatusItem.isOpen.
         */
        public Optional<Boolean> isAbnormal() {
            return is_abnormal;
        }

        public CarStatusItem setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        public CarStatusItem setIsAbnormal(boolean isAbnormal) {
            is_abnormal = Optional.of(isAbnormal);
            return this;
        }

        @Required
        public CarStatusItem setName(String name) {
            this.name = name;
            return this;
        }

        public CarStatusItem setTimestamp(long millis) {
            this.timestamp = Optional.of(millis);
            return this;
        }

        @Required
        public CarStatusItem setValue(String value) {
            this.value = value;
            return this;
        }

    }

    @NamespaceName(namespace = "Template", name = "CarStatusList")
    public static class CarStatusList implements InstructionPayload {

        private Optional<Image> skill_icon = (Optional<Image>) Optional.empty;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.empty;

        @Required
        private List<CarStatusItem> items;

        public CarStatusList() {
        }

        public CarStatusList(List<CarStatusItem> items) {
            this.items = items;
        }

        @Required
        public List<CarStatusItem> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        @Required
        public CarStatusList setItems(List<CarStatusItem> items) {
            this.items = items;
            return this;
        }

        public CarStatusList setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public CarStatusList setSkillIcon(Image skillIcon) {
            skill_icon = Optional.of(skillIcon);
            return this;
        }
    }

    /**
     * Unlike CarStatusItem and CarSwitchStatusItem, this item is itself an InstructionPayload with
     * its own namespace name. It is also the element type of CarStatisticItemList.
     */
    @NamespaceName(namespace = "Template", name = "CarStatisticItem")
    public static class CarStatisticItem implements InstructionPayload {

        private Optional<CarCardCategory> pattern = (Optional<CarCardCategory>) Optional.empty;
        private Optional<Image> image = (Optional<Image>) Optional.empty;

        @Required
        private String name;

        @Required
        private String value;

        @Required
        private String unit;

        private Optional<Long> timestamp = (Optional<Long>) Optional.empty;
        private Optional<Float> progress_bar = (Optional<Float>) Optional.empty;

        public CarStatisticItem() {
        }

        /**
         * value and unit are both strings here, whereas CarNumberStatus holds its value as a double.
         */
        public CarStatisticItem(String name, String value, String unit) {
            this.name = name;
            this.value = value;
            this.unit = unit;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<CarCardCategory> getPattern() {
            return pattern;
        }

        public Optional<Float> getProgressBar() {
            return progress_bar;
        }

        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        @Required
        public String getUnit() {
            return unit;
        }

        @Required
        public String getValue() {
            return value;
        }

        public CarStatisticItem setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        @Required
        public CarStatisticItem setName(String name) {
            this.name = name;
            return this;
        }

        public CarStatisticItem setPattern(CarCardCategory pattern) {
            this.pattern = Optional.of(pattern);
            return this;
        }

        /**
         * The float is boxed to Float when stored. No range is checked, so negative values or NaN are
         * kept as given.
         */
        public CarStatisticItem setProgressBar(float progressBar) {
            progress_bar = Optional.of(progressBar);
            return this;
        }

        public CarStatisticItem setTimestamp(long millis) {
            this.timestamp = Optional.of(millis);
            return this;
        }

        @Required
        public CarStatisticItem setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        @Required
        public CarStatisticItem setValue(String value) {
            this.value = value;
            return this;
        }
    }

    @NamespaceName(namespace = "Template", name = "CarStatisticItemList")
    public static class CarStatisticItemList implements InstructionPayload {

        private Optional<Image> skill_icon = (Optional<Image>) Optional.empty;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.empty;

        @Required
        private List<CarStatisticItem> items;

        public CarStatisticItemList() {
        }

        public CarStatisticItemList(List<CarStatisticItem> items) {
            this.items = items;
        }

        @Required
        public List<CarStatisticItem> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        @Required
        public CarStatisticItemList setItems(List<CarStatisticItem> items) {
            this.items = items;
            return this;
        }

        public CarStatisticItemList setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public CarStatisticItemList setSkillIcon(Image skillIcon) {
            skill_icon = Optional.of(skillIcon);
            return this;
        }
    }

    @NamespaceName(namespace = "Template", name = "CarNumberStatus")
    public static class CarNumberStatus implements InstructionPayload {

        private Optional<Image> skill_icon = (Optional<Image>) Optional.empty;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.empty;

        /**
         * A double, stored without any check, so NaN and infinities are kept as given. The no-argument
         * constructor leaves it at 0.0.
         */
        @Required
        private double value;

        @Required
        private String unit;

        private Optional<Long> timestamp = (Optional<Long>) Optional.empty;

        public CarNumberStatus() {
        }

        public CarNumberStatus(double value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        @Required
        public String getUnit() {
            return unit;
        }

        @Required
        public double getValue() {
            return value;
        }

        public CarNumberStatus setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public CarNumberStatus setSkillIcon(Image skillIcon) {
            skill_icon = Optional.of(skillIcon);
            return this;
        }

        public CarNumberStatus setTimestamp(long millis) {
            this.timestamp = Optional.of(millis);
            return this;
        }

        @Required
        public CarNumberStatus setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        @Required
        public CarNumberStatus setValue(double value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Adds image_background to the skill_icon and launcher pair that the other list payloads carry.
     */
    @NamespaceName(namespace = "Template", name = "CarImageNumberList")
    public static class CarImageNumberList implements InstructionPayload {

        private Optional<Image> skill_icon = (Optional<Image>) Optional.empty;
        private Optional<Image> image_background = (Optional<Image>) Optional.empty;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.empty;

        @Required
        private List<CarImageNumberItem> items;

        public CarImageNumberList() {
        }

        public CarImageNumberList(List<CarImageNumberItem> items) {
            this.items = items;
        }

        public Optional<Image> getImageBackground() {
            return image_background;
        }

        @Required
        public List<CarImageNumberItem> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public CarImageNumberList setImageBackground(Image imageBackground) {
            image_background = Optional.of(imageBackground);
            return this;
        }

        @Required
        public CarImageNumberList setItems(List<CarImageNumberItem> items) {
            this.items = items;
            return this;
        }

        public CarImageNumberList setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public CarImageNumberList setSkillIcon(Image skillIcon) {
            skill_icon = Optional.of(skillIcon);
            return this;
        }
    }

    /**
     * 渐变的方向
     */
    public enum GradientOrientationType {
        /**
         * 未知值，作为默认值
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        /**
         * 渐变方向，右上到左下
         */
        TOPRIGHT_BOTTOMLEFT(0),

        /**
         * 渐变方向，左上到右下
         */
        TOPLEFT_BOTTOMRIGHT(1),

        /**
         * 渐变方向，上到下
         */
        TOP_BOTTOM(2),

        /**
         * 渐变方向，左到右
         */
        LEFT_RIGHT(3),

        /**
         * The lone semicolon closes the constant list after the trailing comma; add new constants
         * above it, each with an id not used before.
         */
        ;

        /**
         * Ids are given explicitly, so reordering the constants does not change what getId
         * returns, but editing a number does. UNKNOWN uses -1 so it stays apart from the real
         * directions, which run from 0 to 3.
         */
        private int id;

        GradientOrientationType(int id) {
            this.id = id;
        }

        public int getId () {
            return id;
        }
    }

    /**
     * 背景色类型
     */
    public enum BackgroundColorType {
        /**
         * 渐变色
         */
        @JsonEnumDefaultValue
        GRADIENT(0),

        /**
         * 纯色
         */
        PURE(1),

        /**
         * Unlike the other enums here, the default is a real value, GRADIENT with id 0, and there
         * is no UNKNOWN constant.
         */
        ;

        /**
         * Ids are explicit: GRADIENT is 0 and PURE is 1, whatever order the constants are declared
         * in.
         */
        private int id;

        BackgroundColorType(int id) {
            this.id = id;
        }

        public int getId () {
            return id;
        }
    }

    /**
     * 背景色信息
     */
    public static class BackgroundColor {

        /**
         * 背景色值
         */
        @Required
        private List<Integer> colors;

        /**
         * 渐变时色值的排列方向
         */
        private Optional<GradientOrientationType> gradient_orientation = Optional.EMPTY;

        /**
         * 背景色类型
         */
        @Required
        private BackgroundColorType type;

        public BackgroundColor () {

        }

        /**
         * gradient_orientation stays empty. Its own comment ties it to gradients, but nothing here
         * links it to type, so a PURE background with an orientation is still accepted.
         */
        public BackgroundColor (BackgroundColorType type, List<Integer> colors) {
            this.type = type;
            // The colors list is stored as given, not copied. Each entry is an Integer, and
            // nothing here checks how many entries a gradient has.
            this.colors = colors;
        }

        /**
         * 背景色值
         */
        @Required
        public List<Integer> getColors() {
            return colors;
        }

        /**
         * 渐变时色值的排列方向
         */
        public Optional<GradientOrientationType> getGradientOrientation() {
            return gradient_orientation;
        }

        /**
         * 背景色类型
         */
        @Required
        public BackgroundColorType getType() {
            return type;
        }

        /**
         * 背景色值
         */
        @Required
        public BackgroundColor setColors(List<Integer> colors) {
            this.colors = colors;
            return this;
        }

        /**
         * 渐变时色值的排列方向
         */
        public BackgroundColor setGradientOrientation(GradientOrientationType gradientOrientation) {
            // Replaces any earlier orientation; a GradientOrientationType of UNKNOWN is also
            // accepted and stored.
            this.gradient_orientation = Optional.of(gradientOrientation);
            return this;
        }

        /**
         * 背景色类型
         */
        @Required
        public BackgroundColor setType(BackgroundColorType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * 音频来源信息
     */
    public static class AudioProvider {
        /**
         * 来源的展示图片
         */
        @Required
        private Image logo;

        /**
         * 来源的名称，用于展示
         */
        @Required
        private String name;

        /**
         * 来源的点击启动对象
         */
        private Optional<Launcher> launcher = Optional.EMPTY;

        public AudioProvider() {

        }

        /**
         * name and logo are required. The launcher here is a Launcher, while Image uses an
         * ImageLauncher, so the two are not interchangeable.
         */
        public AudioProvider(String name, Image logo) {
            this.name = name;
            this.logo = logo;
        }

        /**
         * 来源的点击启动对象
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 来源的展示图片
         */
        @Required
        public Image getLogo() {
            return logo;
        }

        /**
         * 来源的名称，用于展示
         */
        @Required
        public String getName() {
            return name;
        }

        public AudioProvider setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * 来源的展示图片
         */
        @Required
        public AudioProvider setLogo(Image logo) {
            this.logo = logo;
            return this;
        }

        /**
         * 来源的名称，用于展示
         */
        @Required
        public AudioProvider setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * 自动化规则
     */
    @NamespaceName(name = "AutoAutomatic", namespace = "Template")
    public static class AutoAutomatic implements InstructionPayload {

        /**
         * 自动化规则名字
         */
        @Required
        private Title rule_name;

        public AutoAutomatic() {

        }

        /**
         * Sets the only field; the no-argument constructor leaves rule_name null even though it is
         * required.
         */
        public AutoAutomatic(Title ruleName) {
            rule_name = ruleName;
        }

        /**
         * 自动化规则名字
         */
        @Required
        public Title getRuleName() {
            return rule_name;
        }

        /**
         * 自动化规则名字
         */
        @Required
        public AutoAutomatic setRuleName(Title ruleName) {
            this.rule_name = ruleName;
            return this;
        }
    }

    /**
     * 自动化场景列表
     */
    @NamespaceName(name = "AutomationScenarioList", namespace = "Template")
    public static class AutomationScenarioList implements InstructionPayload {

        /**
         * 定制背景
         */
        private Optional<CustomBackground> background = Optional.EMPTY;

        /**
         * 显示对象
         */
        private Optional<DisplayCommon> display = Optional.EMPTY;

        /**
         * 场景列表
         */
        @Required
        private List<ScenarioInfo> items;

        /**
         * 点击启动对象
         */
        private Optional<Launcher> launcher = Optional.EMPTY;

        /**
         * 技能图标
         */
        private Optional<Image> skill_icon = Optional.EMPTY;

        public AutomationScenarioList() {

        }

        /**
         * Only items is required; background, display, launcher and skill_icon stay empty. The
         * list is stored as given.
         */
        public AutomationScenarioList(List<ScenarioInfo> items) {
            this.items = items;
        }

        /**
         * 定制背景
         */
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        /**
         * 显示对象
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * 场景列表
         */
        @Required
        public List<ScenarioInfo> getItems() {
            return items;
        }

        /**
         * 点击启动对象
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 技能图标
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 定制背景
         */
        public AutomationScenarioList setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        /**
         * 显示对象
         */
        public AutomationScenarioList setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        /**
         * 场景列表
         */
        @Required
        public AutomationScenarioList setItems(List<ScenarioInfo> items) {
            this.items = items;
            return this;
        }

        /**
         * 点击启动对象
         */
        public AutomationScenarioList setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * 技能图标
         */
        public AutomationScenarioList setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }
    }

    /**
     * 按钮
     */
    public static class Button {

        /**
         * 要执行的动作
         */
        private Optional<Agent.Action> action = Optional.EMPTY;

        /**
         * 要执行的action list
         */
        private Optional<List<Agent.Action>> action_list = Optional.EMPTY;

        /**
         * 关联的查询
         */
        private Optional<String> bind_query = Optional.EMPTY;

        /**
         * 点击后的启动对象
         */
        @Required
        private Launcher launcher;

        /**
         * 按钮的文案
         */
        @Required
        private String text;

        public Button() {

        }

        /**
         * text and launcher are the required pair. action and action_list are separate Optionals,
         * and nothing here stops both from being set at once.
         */
        public Button(String text, Launcher launcher) {
            this.text = text;
            this.launcher = launcher;
        }

        /**
         * 要执行的动作
         */
        public Optional<Agent.Action> getAction() {
            return action;
        }

        /**
         * 要执行的action list
         */
        public Optional<List<Agent.Action>> getActionList() {
            return action_list;
        }

        /**
         * 关联的查询
         */
        public Optional<String> getBindQuery() {
            return bind_query;
        }

        /**
         * 点击后的启动对象
         */
        @Required
        public Launcher getLauncher() {
            return launcher;
        }

        /**
         * 按钮的文案
         */
        @Required
        public String getText() {
            return text;
        }

        /**
         * 要执行的动作
         */
        public Button setAction(Agent.Action action) {
            this.action = Optional.of(action);
            return this;
        }

        /**
         * 要执行的action list
         */
        public Button setActionList(List<Agent.Action> actionList) {
            // Stores the caller's list inside the Optional without copying it.
            this.action_list = Optional.of(actionList);
            return this;
        }

        /**
         * 关联的查询
         */
        public Button setBindQuery(String bindQuery) {
            // Replaces any earlier query; the value is held as given, and an empty string still
            // counts as set.
            this.bind_query = Optional.of(bindQuery);
            return this;
        }

        /**
         * 点击后的启动对象
         */
        @Required
        public Button setLauncher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }

        /**
         * 按钮的文案
         */
        @Required
        public Button setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * 公交线路信息
     */
    @NamespaceName(name = "BuslineInfo", namespace = "Template")
    public static class BuslineInfo implements InstructionPayload {

        /**
         * 公交线路列表
         */
        @Required
        private List<Maps.Busline> lines;

        /**
         * 显示的公交车名称
         */
        @Required
        private String bus_name;

        /**
         * 公交车当前所在站点
         */
        @Required
        private String current_station;

        /**
         * 显示对象
         */
        private Optional<DisplayCommon> display = Optional.EMPTY;

        /**
         * 技能图标
         */
        private Optional<Image> skill_icon = Optional.EMPTY;

        public BuslineInfo () {

        }

        /**
         * Sets the three required fields; display and skill_icon stay empty. The lines list is
         * stored as given, not copied.
         */
        public BuslineInfo (List<Maps.Busline> lines, String busName, String currentStation) {
            this.lines = lines;
            bus_name = busName;
            current_station = currentStation;
        }

        /**
         * 显示的公交车名称
         */
        @Required
        public String getBusName() {
            return bus_name;
        }

        /**
         * 公交车当前所在站点
         */
        @Required
        public String getCurrentStation() {
            return current_station;
        }

        /**
         * 显示对象
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * 公交线路列表
         */
        @Required
        public List<Maps.Busline> getLines() {
            return lines;
        }

        /**
         * 技能图标
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 显示的公交车名称
         */
        @Required
        public BuslineInfo setBusName(String busName) {
            this.bus_name = busName;
            return this;
        }

        /**
         * 公交车当前所在站点
         */
        @Required
        public BuslineInfo setCurrentStation(String currentStation) {
            this.current_station = currentStation;
            return this;
        }

        /**
         * 显示对象
         */
        public BuslineInfo setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        /**
         * 公交线路列表
         */
        @Required
        public BuslineInfo setLines(List<Maps.Busline> lines) {
            this.lines = lines;
            return this;
        }

        /**
         * 技能图标
         */
        public BuslineInfo setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.of(skillIcon);
            return this;
        }
    }

    /**
     * 计算器类型
     */
    public enum CalculatorType {
        /**
         * 未知值，作为默认值
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        /**
         * 计算
         */
        CALCULATE(0),
        /**
         * 汇率
         */
        EXCHANGE_RATE(1),
        /**
         * 单位换算
         */
        UNIT_CONVERSION(2),
        /**
         * 打折计算
         */
        DISCOUNT_CALCULATION(3),
        /**
         * These two carry ids 4 and 5 between DISCOUNT_CALCULATION and GUIDE. The ids run from 0
         * to 7 without gaps, so a new type would take 8.
         */
        CAPITAL(4),
        RELATIVE(5),
        /**
         * 引导页
         */
        GUIDE(6),
        /**
         * 计算税费
         */
        COMPUTE_TAX(7),

        /**
         * Closes the constant list; new calculator types go above this line.
         */
        ;

        private int id;

        CalculatorType(int id) {
            this.id = id;
        }

        public int getId () {
            return id;
        }
    }

    /**
     * 计算器
     */
    @NamespaceName(name = "Calculator", namespace = "Template")
    public static class Calculator implements InstructionPayload {

        /**
         * 近似值
         */
        private Optional<String> approximate_value = Optional.EMPTY;

        /**
         * 定制背景
         */
        private Optional<CustomBackground> background = Optional.EMPTY;

        /**
         * 计算器类型
         */
        private Optional<CalculatorType> calculator_type = Optional.EMPTY;

        /**
         * 数据来源
         */
        private Optional<String> data_source = Optional.EMPTY;

        /**
         * 显示对象
         */
        private Optional<DisplayCommon> display = Optional.EMPTY;

        /**
         * 需要被计算的表达式
         */
        private Optional<String> expression = Optional.EMPTY;

        /**
         * 点击启动对象
         */
        private Optional<Launcher> launcher = Optional.EMPTY;

        /**
         * 最近的计算记录
         */
        private Optional<List<ArithRecord>> recent_records = Optional.EMPTY;

        /**
         * 结果的单位，可选
         */
        private Optional<String> result_unit = Optional.EMPTY;

        /**
         * 技能图标
         */
        @Required
        private Image skill_icon;

        /**
         * 精确值
         */
        private Optional<String> value = Optional.EMPTY;

        public Calculator () {

        }

        /**
         * skill_icon is a required plain Image here, not an Optional as in the sibling templates,
         * so the no-argument constructor leaves it null.
         */
        public Calculator(Image skillIcon) {
            skill_icon = skillIcon;
        }

        /**
         * 近似值
         */
        public Optional<String> getApproximateValue() {
            return approximate_value;
        }

        /**
         * 定制背景
         */
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        /**
         * 计算器类型
         */
        public Optional<CalculatorType> getCalculatorType() {
            return calculator_type;
        }

        /**
         * 数据来源
         */
        public Optional<String> getDataSource() {
            return data_source;
        }

        /**
         * 显示对象
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * 需要被计算的表达式
         */
        public Optional<String> getExpression() {
            return expression;
        }

        /**
         * 点击启动对象
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 最近的计算记录
         */
        public Optional<List<ArithRecord>> getRecentRecords() {
            return recent_records;
        }

        /**
         * 结果的单位，可选
         */
        public Optional<String> getResultUnit() {
            return result_unit;
        }

        /**
         * 技能图标
         */
        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        /**
         * 精确值
         */
        public Optional<String> getValue() {
            return value;
        }

        /**
         * 近似值
         */
        public Calculator setApproximateValue(String approximateValue) {
            this.approximate_value = Optional.of(approximateValue);
            return this;
        }

        /**
         * 定制背景
         */
        public Calculator setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        /**
         * 计算器类型
         */
        public Calculator setCalculatorType(CalculatorType calculatorType) {
            this.calculator_type = Optional.of(calculatorType);
            return this;
        }

        /**
         * 数据来源
         */
        public Calculator setDataSource(String dataSource) {
            this.data_source = Optional.of(dataSource);
            return this;
        }

        /**
         * 显示对象
         */
        public Calculator setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        /**
         * 需要被计算的表达式
         */
        public Calculator setExpression(String expression) {
            this.expression = Optional.of(expression);
            return this;
        }

        /**
         * 点击启动对象
         */
        public Calculator setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * 最近的计算记录
         */
        public Calculator setRecentRecords(List<ArithRecord> recentRecords) {
            // The list is stored inside the Optional as given; an empty list still makes
            // getRecentRecords non-empty.
            this.recent_records = Optional.of(recentRecords);
            return this;
        }

        /**
         * 结果的单位，可选
         */
        public Calculator setResultUnit(String resultUnit) {
            this.result_unit = Optional.of(resultUnit);
            return this;
        }

        /**
         * 技能图标
         */
        @Required
        public Calculator setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        /**
         * 精确值
         */
        public Calculator setValue(String value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * 通话确认
     */
    @NamespaceName(name = "CallConfirm", namespace = "Template")
    public static class CallConfirm implements InstructionPayload {
        /**
         * 联系人详细信息
         */
        @Required
        private Phone.Contact contact;

        /**
         * 通话类型
         */
        private Optional<Phone.CallMode> call_mode = Optional.EMPTY;
        /**
         * 倒计时时长
         */
        private Optional<Integer> countdown = Optional.EMPTY;

        /**
         * 技能图标
         */
        private Optional<Image> skill_icon = Optional.EMPTY;
        /**
         * 卡类型
         */
        private Optional<Phone.CardType> card_type = Optional.EMPTY;

        public CallConfirm() {
        }

        /**
         * Only contact is required; call_mode, countdown, skill_icon and card_type stay empty.
         */
        public CallConfirm(Phone.Contact contact) {
            this.contact = contact;
        }

        /**
         * 通话类型
         */
        public Optional<Phone.CallMode> getCallMode() {
            return call_mode;
        }
        /**
         * 卡类型
         */
        public Optional<Phone.CardType> getCardType() {
            return card_type;
        }

        /**
         * 联系人详细信息
         */
        @Required
        public Phone.Contact getContact() {
            return contact;
        }

        /**
         * 倒计时时长
         */
        public Optional<Integer> getCountdown() {
            return countdown;
        }

        /**
         * 技能图标
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 通话类型
         */
        public CallConfirm setCallMode(Phone.CallMode callMode) {
            // Replaces any earlier call mode; leave it unset to keep getCallMode empty.
            call_mode = Optional.of(callMode);
            return this;
        }
        /**
         * 卡类型
         */
        public CallConfirm setCardType(Phone.CardType cardType) {
            // Replaces any earlier card type; leave it unset to keep getCardType empty.
            card_type = Optional.of(cardType);
            return this;
        }

        /**
         * 联系人详细信息
         */
        @Required
        public CallConfirm setContact(Phone.Contact contact) {
            this.contact = contact;
            return this;
        }

        /**
         * 倒计时时长
         */
        public CallConfirm setCountdown(int countdown) {
            // The int is boxed to an Integer, so a countdown set through here always holds a
            // value; leave it unset to keep it empty.
            this.countdown = Optional.of(countdown);
            return this;
        }

        /**
         * 技能图标
         */
        public CallConfirm setSkillIcon(Image skillIcon) {
            skill_icon = Optional.of(skillIcon);
            return this;
        }
    }

    /**
     * 车机自动投屏的二次确认结果
     */
    @NamespaceName(name = "CarAutoProjectConfirmCancelResult", namespace = "Template")
    public static class CarAutoProjectConfirmCancelResult implements EventPayload {

        /**
         * This is the only EventPayload in this class; every other namespaced template here is an
         * InstructionPayload. Both constructors leave the two optional fields as Optional.EMPTY.
         */
        public CarAutoProjectConfirmCancelResult() {
        }

        /**
         * Sets only the required flag; category and confirmInfo stay empty until their setters
         * run. The no-argument constructor leaves confirm_or_cancel false, which by the field's
         * own rule reads as a cancel, not as "not yet decided".
         */
        public CarAutoProjectConfirmCancelResult(boolean confirmOrCancel) {
            confirm_or_cancel = confirmOrCancel;
        }

        /**
         * 确认的消息类别
         */
        private Optional<ConfirmCategory> category = Optional.EMPTY;

        /**
         * 具体期望确认的信息
         */
        private Optional<ConfirmInfo> confirmInfo = Optional.EMPTY;

        /**
         * 二次确认/取消操作，取值范围：true：确认，false：取消
         */
        @Required
        private boolean confirm_or_cancel;

        /**
         * 确认的消息类别
         */
        public Optional<ConfirmCategory> getCategory() {
            return category;
        }

        /**
         * 具体期望确认的信息
         */
        public Optional<ConfirmInfo> getConfirmInfo() {
            // The field is camelCase, unlike the snake_case fields beside it; only the getter and
            // setter refer to it.
            return confirmInfo;
        }

        /**
         * 二次确认/取消操作，取值范围：true：确认，false：取消
         */
        @Required
        public boolean isConfirmOrCancel() {
            return confirm_or_cancel;
        }

        /**
         * 确认的消息类别
         */
        public CarAutoProjectConfirmCancelResult setCategory(ConfirmCategory category) {
            this.category = Optional.of(category);
            return this;
        }

        /**
         * 具体期望确认的信息
         */
        public CarAutoProjectConfirmCancelResult setConfirmInfo(ConfirmInfo confirmInfo) {
            this.confirmInfo = Optional.of(confirmInfo);
            return this;
        }

        /**
         * 二次确认/取消操作，取值范围：true：确认，false：取消
         */
        @Required
        public CarAutoProjectConfirmCancelResult setConfirmOrCancel(boolean confirmOrCancel) {
            // true means confirm and false means cancel, so flipping the meaning here would
            // silently invert every result built with this setter.
            confirm_or_cancel = confirmOrCancel;
            return this;
        }
    }

    /**
     * 车机图片数值项
     */
    @NamespaceName(name = "CarImageNumberItem", namespace = "Template")
    public static class CarImageNumberItem implements InstructionPayload {
        /**
         * 图片
         */
        private Optional<Image> image = Optional.EMPTY;

        private Optional<Boolean> is_abnormal = Optional.EMPTY;

        private Optional<String> name = Optional.EMPTY;

        /**
         * This field is camelCase while most fields in this class are snake_case; the accessors
         * use the same names either way.
         */
        private Optional<Integer> positionIndex = Optional.EMPTY;

        /**
         * 时间戳
         */
        private Optional<Long> timestamp = Optional.EMPTY;

        private Optional<String> unit = Optional.EMPTY;

        private Optional<String> value = Optional.EMPTY;

        /**
         * Every field is optional and this is the only constructor, so an item that is never set
         * returns empty from every getter.
         */
        public CarImageNumberItem() {

        }

        public Optional<Image> getImage() {
            return image;
        }

        /**
         * Named isAbnormal while the setter is setIsAbnormal; both use is_abnormal. It returns
         * Optional<Boolean>, so "empty" and "false" are distinct states.
         */
        public Optional<Boolean> isAbnormal() {
            return is_abnormal;
        }

        public Optional<String> getName() {
            return name;
        }

        public Optional<Integer> getPositionIndex() {
            return positionIndex;
        }

        /**
         * 时间戳
         */
        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        public Optional<String> getUnit() {
            return unit;
        }

        public Optional<String> getValue() {
            return value;
        }

        /**
         * 图片
         */
        public CarImageNumberItem setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        public CarImageNumberItem setIsAbnormal(boolean isAbnormal) {
            this.is_abnormal = Optional.of(isAbnormal);
            return this;
        }

        public CarImageNumberItem setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        public CarImageNumberItem setPositionIndex(int positionIndex) {
            this.positionIndex = Optional.of(positionIndex);
            return this;
        }

        /**
         * 时间戳
         */
        public CarImageNumberItem setTimestamp(long timestamp) {
            // The long is boxed into an Optional<Long>; nothing here checks its range or sign.
            this.timestamp = Optional.of(timestamp);
            return this;
        }

        public CarImageNumberItem setUnit(String unit) {
            this.unit = Optional.of(unit);
            return this;
        }

        public CarImageNumberItem setValue(String value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * 计算记录
     */
    public static class ArithRecord {

        /**
         * 近似值
         */
        private Optional<String> approximate_value = Optional.EMPTY;

        /**
         * 需要被计算的表达式
         */
        private Optional<String> expression = Optional.EMPTY;

        /**
         * 结果的单位，可选
         */
        private Optional<String> result_unit = Optional.EMPTY;

        /**
         * 精确值
         */
        private Optional<String> value = Optional.EMPTY;


        /**
         * Every field is optional, with the same four result fields that Calculator has but no
         * skill icon, so a record with nothing set is valid as far as this class goes.
         */
        public ArithRecord() {

        }

        /**
         * 近似值
         */
        public Optional<String> getApproximateValue() {
            return approximate_value;
        }

        /**
         * 需要被计算的表达式
         */
        public Optional<String> getExpression() {
            return expression;
        }

        /**
         * 结果的单位，可选
         */
        public Optional<String> getResultUnit() {
            return result_unit;
        }

        /**
         * 精确值
         */
        public Optional<String> getValue() {
            return value;
        }

        /**
         * 近似值
         */
        public ArithRecord setApproximateValue(String approximateValue) {
            this.approximate_value = Optional.of(approximateValue);
            return this;
        }

        /**
         * 需要被计算的表达式
         */
        public ArithRecord setExpression(String expression) {
            this.expression = Optional.of(expression);
            return this;
        }

        /**
         * 结果的单位，可选
         */
        public ArithRecord setResultUnit(String resultUnit) {
            this.result_unit = Optional.of(resultUnit);
            return this;
        }

        /**
         * 精确值
         */
        public ArithRecord setValue(String value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * All three members are required and have no defaults. After the no-arg constructor, image,
     * img_launcher and tag are null until set.
     */
    public static class AdsAttachment {
        @Required
        private Image image;

        /**
         * This Launcher is separate from the Image's own optional ImageLauncher, so both can be
         * present at once.
         */
        @Required
        private Launcher img_launcher;

        @Required
        private String tag;

        public AdsAttachment() {
        }

        public AdsAttachment(Image image, Launcher img_launcher, String tag) {
            this.image = image;
            this.img_launcher = img_launcher;
            this.tag = tag;
        }

        @Required
        public Image getImage() {
            return image;
        }

        @Required
        public Launcher getImgLauncher() {
            return img_launcher;
        }

        @Required
        public String getTag() {
            return tag;
        }

        @Required
        public AdsAttachment setImage(Image image) {
            this.image = image;
            return this;
        }

        @Required
        public AdsAttachment setImgLauncher(Launcher img_launcher) {
            this.img_launcher = img_launcher;
            return this;
        }

        @Required
        public AdsAttachment setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }

    /**
     * Ids are explicit and do not follow declaration order: UNKNOWN has ordinal 0 but id -1,
     * FEEDBACK has ordinal 1 but id 0. Any mapping to or from a wire value must use getId(), not
     * ordinal().
     */
    public static enum AttachmentType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        FEEDBACK(0),
        ADS(1),
        ;

        private int id;

        AttachmentType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    /**
     * Here ids happen to equal ordinals (UNKNOWN 0 through AD 3). Inserting a constant mid-list
     * would break that match, so code that relies on ordinal() would shift while getId() would
     * not.
     */
    public static enum AppEntitySource {
        @JsonEnumDefaultValue
        UNKNOWN(0),
        APP_SEARCH_HIGH(1),
        APP_SEARCH_LOW(2),
        AD(3);
        ;

        private int id;

        AppEntitySource(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class AudioInfo {

        @Required
        private String audio_id;

        @Required
        private String audio_name;

        @Required
        private String artist_name;

        private Optional<String> lyric_url = Optional.EMPTY;

        /**
         * Primitive int: after the no-arg constructor it reads as 0, which cannot be told apart
         * from a real id of 0.
         */
        @Required
        private int artist_id;

        @Required
        private String album_name;

        @Required
        private String album_id;

        private Optional<Launcher> launcher = Optional.EMPTY;

        @Required
        private Image cover;

        private Optional<Boolean> is_vip = Optional.EMPTY;

        @Required
        private List<String> controls;

        private Optional<Boolean> is_original = Optional.EMPTY;

        private Optional<EntityInfo> entity_info = Optional.EMPTY;

        private Optional<Boolean> payment = Optional.EMPTY;

        public AudioInfo() {
        }

        /**
         * The parameter order differs from the field order: artist_name comes before artist_id,
         * and the album name comes before the album id. The two album Strings are adjacent and
         * easy to swap. Optional fields are not set here and stay EMPTY.
         */
        public AudioInfo(String audio_id, 
                        String audio_name,
                        String artist_name,
                        int artist_id,
                        String albumName,
                        String albumId,
                        Image cover,
                        List<String> controls) {
            this.audio_id = audio_id;
            this.audio_name = audio_name;
            this.artist_name = artist_name;
            this.artist_id = artist_id;
            this.album_name = albumName;
            this.album_id = albumId;
            this.cover = cover;
            this.controls = controls;
        }

        @Required
        public String getAlbumId() {
            return album_id;
        }

        @Required
        public String getAlbumName() {
            return album_name;
        }

        @Required
        public int getArtistId() {
            return artist_id;
        }

        @Required
        public String getArtistName() {
            return artist_name;
        }

        @Required
        public String getAudioId() {
            return audio_id;
        }

        @Required
        public String getAudioName() {
            return audio_name;
        }

        @Required
        public List<String> getControls() {
            return controls;
        }

        @Required
        public Image getCover() {
            return cover;
        }

        public Optional<EntityInfo> getEntityInfo() {
            return entity_info;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getLyricUrl() {
            return lyric_url;
        }

        /**
         * Empty means the flag was never set, which is different from a stored false. isPayment
         * and isVip work the same way.
         */
        public Optional<Boolean> isOriginal() {
            return is_original;
        }

        public Optional<Boolean> isPayment() {
            return payment;
        }

        public Optional<Boolean> isVip() {
            return is_vip;
        }

        @Required
        public AudioInfo setAlbumId(String albumId) {
            this.album_id = albumId;
            return this;
        }

        @Required
        public AudioInfo setAlbumName(String albumName) {
            this.album_name = albumName;
            return this;
        }

        @Required
        public AudioInfo setArtistId(int artistId) {
            this.artist_id = artistId;
            return this;
        }

        @Required
        public AudioInfo setArtistName(String artistName) {
            this.artist_name = artistName;
            return this;
        }

        @Required
        public AudioInfo setAudioId(String audioId) {
            this.audio_id = audioId;
            return this;
        }

        @Required
        public AudioInfo setAudioName(String audioName) {
            this.audio_name = audioName;
            return this;
        }

        @Required
        public AudioInfo setControls(List<String> controls) {
            this.controls = controls;
            return this;
        }

        @Required
        public AudioInfo setCover(Image cover) {
            this.cover = cover;
            return this;
        }

        public AudioInfo setEntityInfo(EntityInfo entityInfo) {
            this.entity_info = Optional.of(entityInfo);
            return this;
        }

        /**
         * Once set, an optional flag cannot go back to EMPTY, because no method here assigns EMPTY
         * after construction. The same holds for every Optional setter in this file.
         */
        public AudioInfo setIsOriginal(boolean original) {
            this.is_original = Optional.of(original);
            return this;
        }

        public AudioInfo setIsVip(boolean vip) {
            this.is_vip = Optional.of(vip);
            return this;
        }

        public AudioInfo setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public AudioInfo setLyricUrl(String lyricUrl) {
            this.lyric_url = Optional.of(lyricUrl);
            return this;
        }

        public AudioInfo setPayment(boolean paid) {
            this.payment = Optional.of(paid);
            return this;
        }
    }

    /**
     * Attachment pairs an id and a type with at most one payload object. Nothing here links type
     * to which of feedback or ads is set, so callers must keep type ADS with ads and type FEEDBACK
     * with feedback.
     */
    @NamespaceName(name = "Attachment", namespace = "Template")
    public static class Attachment implements InstructionPayload {

        @Required
        private String id;

        @Required
        private AttachmentType type;

        private Optional<FeedbackAttachment> feedback = Optional.EMPTY;
        private Optional<AdsAttachment> ads = Optional.EMPTY;

        public Attachment() {
        }

        public Attachment(String id, AttachmentType type) {
            this.id = id;
            this.type = type;
        }

        public Optional<AdsAttachment> getAds() {
            return ads;
        }

        public Optional<FeedbackAttachment> getFeedback() {
            return feedback;
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public AttachmentType getType() {
            return type;
        }

        public Attachment setAds(AdsAttachment ads) {
            this.ads = Optional.of(ads);
            return this;
        }

        public Attachment setFeedback(FeedbackAttachment feedback) {
            this.feedback = Optional.of(feedback);
            return this;
        }

        @Required
        public Attachment setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public Attachment setType(AttachmentType type) {
            this.type = type;
            return this;
        }
    }

    @NamespaceName(name = "Application", namespace = "Template")
    public static class Application implements InstructionPayload {

        @Required
        private Image skill_icon;

        @Required
        private List<AppEntity> apps;

        private Optional<CustomBackground> background;

        private Optional<DisplayCommon> display;

        /**
         * The recommended list is wrapped whole in an Optional. An empty Optional means no list
         * was set, which is different from a present but empty list.
         */
        private Optional<List<AppEntity>> recommend_apps;

        private Optional<Boolean> with_interaction;

        private Optional<String> search_keyword;

        /**
         * Optional fields in this class start as EMPTY in each constructor rather than in field
         * initializers. A new optional field must be initialised in both constructors, or it stays
         * null and its getter returns null instead of an empty Optional.
         */
        public Application() {
            background = Optional.EMPTY;
            display = Optional.EMPTY;
            recommend_apps = Optional.EMPTY;
            with_interaction = Optional.EMPTY;
            search_keyword = Optional.EMPTY;
        }

        /**
         * apps is stored by reference and not copied, so later edits to the caller's list are
         * visible through getApps.
         */
        public Application(Image skill_icon, List<AppEntity> apps) {
            background = Optional.EMPTY;
            display = Optional.EMPTY;
            recommend_apps = Optional.EMPTY;
            with_interaction = Optional.EMPTY;
            search_keyword = Optional.EMPTY;
            this.skill_icon = skill_icon;
            this.apps = apps;
        }

        @Required
        public List<AppEntity> getApps() {
            return apps;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<List<AppEntity>> getRecommendApps() {
            return recommend_apps;
        }

        public Optional<String> getSearchKeyword() {
            return search_keyword;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<Boolean> isWithInteraction() {
            return with_interaction;
        }

        @Required
        public Application setApps(List<AppEntity> apps) {
            this.apps = apps;
            return this;
        }

        public Application setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public Application setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public Application setRecommendApps(List<AppEntity> recommendApps) {
            this.recommend_apps = Optional.of(recommendApps);
            return this;
        }

        public Application setSearchKeyword(String searchKeyword) {
            this.search_keyword = Optional.of(searchKeyword);
            return this;
        }

        @Required
        public Application setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        public Application setWithInteraction(boolean interaction) {
            this.with_interaction = Optional.of(interaction);
            return this;
        }
    }

    /**
     * app and control are required and null after the no-arg constructor. source and ads start
     * EMPTY.
     */
    public static class AppEntity {

        @Required
        private AndroidApp app;

        @Required
        private AppControl control;

        private Optional<AppEntitySource> source = Optional.EMPTY;
        private Optional<AppAds> ads = Optional.EMPTY;

        public AppEntity() {
        }

        public AppEntity(AndroidApp app, AppControl control) {
            this.app = app;
            this.control = control;
        }

        public Optional<AppAds> getAds() {
            return ads;
        }

        @Required
        public AndroidApp getApp() {
            return app;
        }

        @Required
        public AppControl getControl() {
            return control;
        }

        public Optional<AppEntitySource> getSource() {
            return source;
        }

        public AppEntity setAds(AppAds ads) {
            this.ads = Optional.of(ads);
            return this;
        }

        @Required
        public AppEntity setApp(AndroidApp app) {
            this.app = app;
            return this;
        }

        @Required
        public AppEntity setControl(AppControl control) {
            this.control = control;
            return this;
        }

        public AppEntity setSource(AppEntitySource source) {
            this.source = Optional.of(source);
            return this;
        }
    }

    /**
     * type and name are plain Strings with no set of allowed values here. app_sign and nonce are
     * independent optionals, and either can be set without the other.
     */
    public static class AppControl {

        @Required
        private String type;

        @Required
        private String name;

        private Optional<Launcher> launcher = Optional.EMPTY;

        private Optional<String> app_sign = Optional.EMPTY;

        private Optional<String> nonce = Optional.EMPTY;

        public AppControl() {
        }

        public AppControl(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public Optional<String> getAppSign() {
            return app_sign;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<String> getNonce() {
            return nonce;
        }

        @Required
        public String getType() {
            return type;
        }

        public AppControl setAppSign(String appSign) {
            this.app_sign = Optional.of(appSign);
            return this;
        }

        public AppControl setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public AppControl setName(String name) {
            this.name = name;
            return this;
        }

        public AppControl setNonce(String nonce) {
            this.nonce = Optional.of(nonce);
            return this;
        }

        @Required
        public AppControl setType(String type) {
            this.type = type;
            return this;
        }
    }

    /**
     * The seven monitor URL lists are required and are stored as passed, without copying. An empty
     * list still counts as set, while null is what the no-arg constructor leaves behind.
     */
    public static class AppAds {

        @Required
        private boolean with_ads;

        @Required
        private String ext_apk_channel;

        @Required
        private List<String> view_monitor_urls;

        @Required
        private List<String> click_monitor_urls;

        @Required
        private List<String> launch_monitor_urls;

        @Required
        private List<String> start_download_monitor_urls;

        @Required
        private List<String> finish_download_monitor_urls;

        @Required
        private List<String> start_install_monitor_urls;

        @Required
        private List<String> finish_install_monitor_urls;

        private Optional<String> ex;
        private Optional<String> app_ref;
        private Optional<String> landing_page_url;
        private Optional<String> float_card_url;
        private Optional<String> ai_ex;
        private Optional<String> deep_link;
        private Optional<String> tracking_strategy;


        /**
         * Same pattern as Application: every Optional field is set to EMPTY here and again in the
         * full constructor. A field left out of either one stays null.
         */
        public AppAds() {
            ex = Optional.EMPTY;
            app_ref = Optional.EMPTY;
            landing_page_url = Optional.EMPTY;
            float_card_url = Optional.EMPTY;
            ai_ex = Optional.EMPTY;
            deep_link = Optional.EMPTY;
            tracking_strategy = Optional.EMPTY;
        }

        public AppAds(boolean with_ads, String ext_apk_channel, List<String> view_monitor_urls,
                      List<String> click_monitor_urls, List<String> launch_monitor_urls,
                      List<String> start_download_monitor_urls, List<String> finish_download_monitor_urls,
                      List<String> start_install_monitor_urls, List<String> finish_install_monitor_urls) {
            ex = Optional.EMPTY;
            app_ref = Optional.EMPTY;
            landing_page_url = Optional.EMPTY;
            float_card_url = Optional.EMPTY;
            ai_ex = Optional.EMPTY;
            deep_link = Optional.EMPTY;
            tracking_strategy = Optional.EMPTY;
            this.with_ads = with_ads;
            this.ext_apk_channel = ext_apk_channel;
            this.view_monitor_urls = view_monitor_urls;
            this.click_monitor_urls = click_monitor_urls;
            this.launch_monitor_urls = launch_monitor_urls;
            this.start_download_monitor_urls = start_download_monitor_urls;
            this.finish_download_monitor_urls = finish_download_monitor_urls;
            this.start_install_monitor_urls = start_install_monitor_urls;
            this.finish_install_monitor_urls = finish_install_monitor_urls;
        }

        public Optional<String> getAiEx() {
            return ai_ex;
        }

        public Optional<String> getAppRef() {
            return app_ref;
        }

        @Required
        public List<String> getClickMonitorUrls() {
            return click_monitor_urls;
        }

        public Optional<String> getDeepLink() {
            return deep_link;
        }

        public Optional<String> getEx() {
            return ex;
        }

        @Required
        public String getExtApkChannel() {
            return ext_apk_channel;
        }

        @Required
        public List<String> getFinishDownloadMonitorUrls() {
            return finish_download_monitor_urls;
        }

        @Required
        public List<String> getFinishInstallMonitorUrls() {
            return finish_install_monitor_urls;
        }

        public Optional<String> getFloatCardUrl() {
            return float_card_url;
        }

        public Optional<String> getLandingPageUrl() {
            return landing_page_url;
        }

        @Required
        public List<String> getLaunchMonitorUrls() {
            return launch_monitor_urls;
        }

        @Required
        public List<String> getStartDownloadMonitorUrls() {
            return start_download_monitor_urls;
        }

        @Required
        public List<String> getStartInstallMonitorUrls() {
            return start_install_monitor_urls;
        }

        public Optional<String> getTrackingStrategy() {
            return tracking_strategy;
        }

        @Required
        public List<String> getViewMonitorUrls() {
            return view_monitor_urls;
        }

        @Required
        public boolean isWithAds() {
            return with_ads;
        }

        public AppAds setAiEx(String aiEx) {
            this.ai_ex = Optional.of(aiEx);
            return this;
        }

        public AppAds setAppRef(String appRef) {
            this.app_ref = Optional.of(appRef);
            return this;
        }

        @Required
        public AppAds setClickMonitorUrls(List<String> clickMonitorUrls) {
            this.click_monitor_urls = clickMonitorUrls;
            return this;
        }

        public AppAds setDeepLink(String deepLink) {
            this.deep_link = Optional.of(deepLink);
            return this;
        }

        public AppAds setEx(String ex) {
            this.ex = Optional.of(ex);
            return this;
        }

        @Required
        public AppAds setExtApkChannel(String extApkChannel) {
            this.ext_apk_channel = extApkChannel;
            return this;
        }

        @Required
        public AppAds setFinishDownloadMonitorUrls(List<String> finishDownloadMonitorUrls) {
            this.finish_download_monitor_urls = finishDownloadMonitorUrls;
            return this;
        }

        @Required
        public AppAds setFinishInstallMonitorUrls(List<String> finishInstallMonitorUrls) {
            this.finish_install_monitor_urls = finishInstallMonitorUrls;
            return this;
        }

        public AppAds setFloatCardUrl(String floatCardUrl) {
            this.float_card_url = Optional.of(floatCardUrl);
            return this;
        }

        public AppAds setLandingPageUrl(String landingPageUrl) {
            this.landing_page_url = Optional.of(landingPageUrl);
            return this;
        }

        @Required
        public AppAds setLaunchMonitorUrls(List<String> launchMonitorUrls) {
            this.launch_monitor_urls = launchMonitorUrls;
            return this;
        }

        @Required
        public AppAds setStartDownloadMonitorUrls(List<String> startDownloadMonitorUrls) {
            this.start_download_monitor_urls = startDownloadMonitorUrls;
            return this;
        }

        @Required
        public AppAds setStartInstallMonitorUrls(List<String> startInstallMonitorUrls) {
            this.start_install_monitor_urls = startInstallMonitorUrls;
            return this;
        }

        public AppAds setTrackingStrategy(String trackingStrategy) {
            this.tracking_strategy = Optional.of(trackingStrategy);
            return this;
        }

        @Required
        public AppAds setViewMonitorUrls(List<String> viewMonitorUrls) {
            this.view_monitor_urls = viewMonitorUrls;
            return this;
        }

        @Required
        public AppAds setWithAds(boolean withAds) {
            this.with_ads = withAds;
            return this;
        }
    }

    public static class AndroidKeyCode {

        private Optional<String> description = Optional.EMPTY;

        /**
         * Primitive int, so it is 0 after the no-arg constructor. Only the int(key_code)
         * constructor or setKeyCode gives it a meaningful value.
         */
        @Required
        private int key_code;

        private Optional<Task> task = Optional.EMPTY;

        public AndroidKeyCode() {
        }

        public AndroidKeyCode(int key_code) {
            this.key_code = key_code;
        }

        public Optional<String> getDescription() {
            return description;
        }

        @Required
        public int getKeyCode() {
            return key_code;
        }

        public Optional<Task> getTask() {
            return task;
        }

        public AndroidKeyCode setDescription(String description) {
            this.description = Optional.of(description);
            return this;
        }

        @Required
        public AndroidKeyCode setKeyCode(int keyCode) {
            this.key_code = keyCode;
            return this;
        }

        public AndroidKeyCode setTask(Task task) {
            this.task = Optional.of(task);
            return this;
        }
    }

    // 当前请求在哪个display上（意图投放目的）
    public static enum IntentTargetDisplay {
        /**
         * There is no UNKNOWN member, so the annotated default CURRENT_DEVICE_SCREEN is a real
         * target with id 0, not a marker for a missing value.
         */
        @JsonEnumDefaultValue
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

    public enum AppDeviceCategory {
        @JsonEnumDefaultValue
        LOCAL(0),
        SECONDARY_SCREEN_PROJECTION(1);

        AppDeviceCategory(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }
        private  int id;
    }

    /**
     * Describes an Android intent. type, pkg_name and uri are required; everything else is
     * optional and starts empty.
     */
    public static class AndroidIntent {
        private Optional<CustomBackground> background;
        private Optional<Integer> min_version;
        @Required private String type;
        private Optional<OnError> on_error;
        @Required private String pkg_name;
        @Required private String uri;
        private Optional<ObjectNode> params;
        private Optional<String> permission;
        private Optional<Task> task;
        private Optional<IntentTargetDisplay> target_display;

        /**
         * Every Optional field is set to empty in both constructors. A field left out would read
         * null from its getter instead of empty, so a new optional field has to be added to both.
         */
        public AndroidIntent() {
            background = (Optional<CustomBackground>) Optional.EMPTY;
            min_version = (Optional<Integer>) Optional.EMPTY;
            on_error = (Optional<OnError>) Optional.EMPTY;
            params = (Optional<ObjectNode>) Optional.EMPTY;
            permission = (Optional<String>) Optional.EMPTY;
            task = (Optional<Task>) Optional.EMPTY;
            target_display = (Optional<IntentTargetDisplay>) Optional.EMPTY;
        }

        /**
         * Fills the three required fields after the optionals are reset. The arguments follow the
         * order type, package name, uri.
         */
        public AndroidIntent(String type, String pkg_name,
                             String uri) {
            background = (Optional<CustomBackground>) Optional.EMPTY;
            min_version = (Optional<Integer>) Optional.EMPTY;
            on_error = (Optional<OnError>) Optional.EMPTY;
            params = (Optional<ObjectNode>) Optional.EMPTY;
            permission = (Optional<String>) Optional.EMPTY;
            task = (Optional<Task>) Optional.EMPTY;
            target_display = (Optional<IntentTargetDisplay>) Optional.EMPTY;

            this.type = type;
            this.pkg_name = pkg_name;
            this.uri = uri;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<Integer> getMinVersion() {
            return min_version;
        }

        @Required
        public String getType() {
            return type;
        }

        public Optional<OnError> getOnError() {
            return on_error;
        }

        @Required
        public String getPkgName() {
            return pkg_name;
        }

        @Required
        public String getUri() {
            return uri;
        }

        public Optional<ObjectNode> getParams() {
            return params;
        }

        public Optional<String> getPermission() {
            return permission;
        }

        public Optional<Task> getTask() {
            return task;
        }

        public Optional<IntentTargetDisplay> getTargetDisplay() {
            return target_display;
        }

        public AndroidIntent setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        /**
         * The int is boxed to an Integer inside the Optional. The same goes for the other
         * primitive-taking optional setters below.
         */
        public AndroidIntent setMinVersion(int min_version) {
            this.min_version = Optional.of(min_version);
            return this;
        }

        @Required
        public AndroidIntent setType(String type) {
            this.type = type;
            return this;
        }

        public AndroidIntent setOnError(OnError on_error) {
            this.on_error = Optional.of(on_error);
            return this;
        }

        @Required
        public AndroidIntent setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        @Required
        public AndroidIntent setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public AndroidIntent setParams(ObjectNode params) {
            this.params = Optional.of(params);
            return this;
        }

        public AndroidIntent setPermission(String permission) {
            this.permission = Optional.of(permission);
            return this;
        }

        public AndroidIntent setTask(Task task) {
            this.task = Optional.of(task);
            return this;
        }

        public AndroidIntent setTargetDisplay(IntentTargetDisplay target_display) {
            this.target_display = Optional.of(target_display);
            return this;
        }
    }

    /**
     * Describes an Android app. name, pkg_name and icon are required; all sixteen other fields are
     * optional and start empty in both constructors.
     */
    public static class AndroidApp {
        @Required private String name;
        private Optional<String> project_device_id;
        @Required private String pkg_name;
        private Optional<String> page_identifier;
        private Optional<String> developer;
        private Optional<String> page_identifier_data;
        private Optional<String> slogan;
        @Required private Image icon;
        /**
         * The numeric optionals use boxed types of different widths: Float for the score, Long for
         * downloads and app_size, Integer for apk_size. Each setter takes the matching primitive.
         */
        private Optional<Float> rating_score;
        private Optional<Long> downloads;
        private Optional<Long> app_size;
        private Optional<AppVersion> version;
        private Optional<Launcher> introduction;
        private Optional<String> tag;
        private Optional<Launcher> open_page;
        private Optional<Launcher> privacy;
        private Optional<Launcher> auth;
        private Optional<Integer> apk_size;
        private Optional<AppDeviceCategory> app_device_category;

        /**
         * Leaves name, pkg_name and icon null. Only the optional fields are reset to empty.
         */
        public AndroidApp() {
            project_device_id = (Optional<String>) Optional.EMPTY;
            page_identifier = (Optional<String>) Optional.EMPTY;
            developer = (Optional<String>) Optional.EMPTY;
            page_identifier_data = (Optional<String>) Optional.EMPTY;
            slogan = (Optional<String>) Optional.EMPTY;
            rating_score = (Optional<Float>) Optional.EMPTY;
            downloads = (Optional<Long>) Optional.EMPTY;
            app_size = (Optional<Long>) Optional.EMPTY;
            version = (Optional<AppVersion>) Optional.EMPTY;
            introduction = (Optional<Launcher>) Optional.EMPTY;
            tag = (Optional<String>) Optional.EMPTY;
            open_page = (Optional<Launcher>) Optional.EMPTY;
            privacy = (Optional<Launcher>) Optional.EMPTY;
            auth = (Optional<Launcher>) Optional.EMPTY;
            apk_size = (Optional<Integer>) Optional.EMPTY;
            app_device_category = (Optional<AppDeviceCategory>) Optional.EMPTY;
        }

        /**
         * Same reset of the sixteen optionals as the no-arg constructor, followed by the three
         * required values in the order name, package name, icon.
         */
        public AndroidApp(String name, String pkg_name, Image icon) {
            project_device_id = (Optional<String>) Optional.EMPTY;
            page_identifier = (Optional<String>) Optional.EMPTY;
            developer = (Optional<String>) Optional.EMPTY;
            page_identifier_data = (Optional<String>) Optional.EMPTY;
            slogan = (Optional<String>) Optional.EMPTY;
            rating_score = (Optional<Float>) Optional.EMPTY;
            downloads = (Optional<Long>) Optional.EMPTY;
            app_size = (Optional<Long>) Optional.EMPTY;
            version = (Optional<AppVersion>) Optional.EMPTY;
            introduction = (Optional<Launcher>) Optional.EMPTY;
            tag = (Optional<String>) Optional.EMPTY;
            open_page = (Optional<Launcher>) Optional.EMPTY;
            privacy = (Optional<Launcher>) Optional.EMPTY;
            auth = (Optional<Launcher>) Optional.EMPTY;
            apk_size = (Optional<Integer>) Optional.EMPTY;
            app_device_category = (Optional<AppDeviceCategory>) Optional.EMPTY;

            this.name = name;
            this.pkg_name = pkg_name;
            this.icon = icon;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<String> getProjectDeviceId() {
            return project_device_id;
        }

        @Required
        public String getPkgName() {
            return pkg_name;
        }

        public Optional<String> getPageIdentifier() {
            return page_identifier;
        }

        public Optional<String> getDeveloper() {
            return developer;
        }

        public Optional<String> getPageIdentifierData() {
            return page_identifier_data;
        }

        public Optional<String> getSlogan() {
            return slogan;
        }

        @Required
        public Image getIcon() {
            return icon;
        }

        public Optional<Float> getRatingScore() {
            return rating_score;
        }

        public Optional<Long> getDownloads() {
            return downloads;
        }

        public Optional<Long> getAppSize() {
            return app_size;
        }

        public Optional<AppVersion> getVersion() {
            return version;
        }

        public Optional<Launcher> getIntroduction() {
            return introduction;
        }

        public Optional<String> getTag() {
            return tag;
        }

        public Optional<Launcher> getOpenPage() {
            return open_page;
        }

        public Optional<Launcher> getPrivacy() {
            return privacy;
        }

        public Optional<Launcher> getAuth() {
            return auth;
        }

        public Optional<Integer> getApkSize() {
            return apk_size;
        }

        public Optional<AppDeviceCategory> getAppDeviceCategory() {
            return app_device_category;
        }

        @Required
        public AndroidApp setName(String name) {
            this.name = name;
            return this;
        }

        public AndroidApp setProjectDeviceId(String projectDeviceId) {
            this.project_device_id = Optional.of(projectDeviceId);
            return this;
        }

        @Required
        public AndroidApp setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        public AndroidApp setPageIdentifier(String pageIdentifier) {
            this.page_identifier = Optional.of(pageIdentifier);
            return this;
        }

        public AndroidApp setDeveloper(String developer) {
            this.developer = Optional.of(developer);
            return this;
        }

        public AndroidApp setPageIdentifierData(String page_identifier_data) {
            this.page_identifier_data = Optional.of(page_identifier_data);
            return this;
        }

        public AndroidApp setSlogan(String slogan) {
            this.slogan = Optional.of(slogan);
            return this;
        }

        @Required
        public AndroidApp setIcon(Image icon) {
            // The Image is stored by reference. Changing it afterwards through setSources or
            // setDescription also changes what this app returns.
            this.icon = icon;
            return this;
        }

        public AndroidApp setRatingScore(float rating_score) {
            this.rating_score = Optional.of(rating_score);
            return this;
        }

        public AndroidApp setDownloads(long downloads) {
            this.downloads = Optional.of(downloads);
            return this;
        }

        public AndroidApp setAppSize(long app_size) {
            this.app_size = Optional.of(app_size);
            return this;
        }

        public AndroidApp setVersion(AppVersion version) {
            this.version = Optional.of(version);
            return this;
        }

        public AndroidApp setIntroduction(Launcher introduction) {
            this.introduction = Optional.of(introduction);
            return this;
        }

        public AndroidApp setTag(String tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public AndroidApp setOpenPage(Launcher open_page) {
            this.open_page = Optional.of(open_page);
            return this;
        }

        public AndroidApp setPrivacy(Launcher privacy) {
            this.privacy = Optional.of(privacy);
            return this;
        }

        public AndroidApp setAuth(Launcher auth) {
            this.auth = Optional.of(auth);
            return this;
        }

        public AndroidApp setApkSize(int apkSize) {
            this.apk_size = Optional.of(apkSize);
            return this;
        }

        public AndroidApp setAppDeviceCategory(AppDeviceCategory category) {
            this.app_device_category = Optional.of(category);
            return this;
        }
    }

    /**
     * Instruction payload registered under the name AncientPoem in the Template namespace. It is
     * marked deprecated and holds only the required list.
     */
    @NamespaceName(name = "AncientPoem", namespace = "Template")
    @Deprecated
    public static class AncientPoem implements InstructionPayload {
        @Required private List<AncientPoemData> poems;

        /**
         * With no optional fields there is nothing to reset. poems stays null until set.
         */
        public AncientPoem() {
        }

        /**
         * Stores the caller's list itself, without a copy.
         */
        public AncientPoem(List<AncientPoemData> poems) {
            this.poems = poems;
        }

        @Required
        public List<AncientPoemData> getPoems() {
            return poems;
        }

        @Required
        public AncientPoem setPoems(List<AncientPoemData> poems) {
            this.poems = poems;
            return this;
        }
    }

    /**
     * A single poem entry. Five fields are required; only meaning is optional and starts empty.
     */
    public static class AncientPoemData {
        @Required private String name;
        @Required private List<String> authors;
        @Required private String verse;
        @Required private String audio_id;
        @Required private String dynasty;
        private Optional<String> meaning;

        public AncientPoemData() {
            meaning = (Optional<String>) Optional.EMPTY;
        }

        /**
         * The audioId parameter fills the audio_id field. The arguments run name, authors, verse,
         * audio id, dynasty, and four of them are Strings, so misordering them still compiles.
         */
        public AncientPoemData(String name, List<String> authors, String verse, String audioId, String dynasty) {
            this.name = name;
            this.authors = authors;
            this.verse = verse;
            this.audio_id = audioId;
            this.dynasty = dynasty;
            meaning = (Optional<String>) Optional.EMPTY;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public List<String> getAuthors() {
            return authors;
        }

        @Required
        public String getVerse() {
            return verse;
        }

        @Required
        public String getAudioId() {
            return audio_id;
        }

        @Required
        public String getDynasty() {
            return dynasty;
        }

        public Optional<String> getMeaning() {
            return meaning;
        }

        @Required
        public AncientPoemData setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public AncientPoemData setAuthors(List<String> authors) {
            this.authors = authors;
            return this;
        }

        @Required
        public AncientPoemData setVerse(String verse) {
            this.verse = verse;
            return this;
        }

        @Required
        public AncientPoemData setAudioId(String audioId) {
            this.audio_id = audioId;
            return this;
        }

        @Required
        public AncientPoemData setDynasty(String dynasty) {
            this.dynasty = dynasty;
            return this;
        }

        public AncientPoemData setMeaning(String meaning) {
            this.meaning = Optional.of(meaning);
            return this;
        }
    }

    /**
     * 上下文状态闹钟指令
     */
    public enum AlarmOperationStatus {

        /**
         * 未知。
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        /**
         * 创建。
         */
        CREATE(0),

        /**
         * 修改。
         */
        MODIFY(1),

        /**
         * 删除。
         */
        DELETE(2);

        /**
         * The id is given explicitly and does not follow the ordinal. UNKNOWN has id -1 but
         * ordinal 0, and CREATE has id 0 but ordinal 1. Code that needs the id must call getId,
         * not ordinal().
         */
        AlarmOperationStatus(int type) {
            this.id = type;
        }

        public int getId() {
            return id;
        }

        private int id;
    }

    /**
     * One alarm or reminder entry. id, type and datetime are required; the other twenty fields are
     * optional and start empty. datetime, end_datetime and offset are kept as plain strings, and
     * nothing here parses or checks them.
     */
    public static class AlarmItem {
        @Required private String id;
        @Required private Alerts.AlertType type;
        @Required private String datetime;
        private Optional<String> time_reminder;
        private Optional<Alerts.Ringtone> ringtone;
        private Optional<String> offset;
        private Optional<String> circle_rule;
        private Optional<Alerts.AlertCircleType> circle;
        private Optional<Alerts.AlertStatus> status;
        private Optional<LocalTarget> target;
        private Optional<String> circle_extra;
        private Optional<String> end_datetime;
        private Optional<String> reminder;
        private Optional<Integer> repeat_ringing;
        private Optional<Alerts.ExamItemType> exam_item_type;
        private Optional<Image> icon;
        private Optional<Launcher> launcher;
        private Optional<Boolean> is_all_day;
        private Optional<AlarmOperationStatus> alarm_operation_status;
        private Optional<Integer> advance_reminder;
        private Optional<Alerts.RemindType> remind_type;
        private Optional<String> event;
        private Optional<AlarmDisplay> display;

        /**
         * Leaves the three required fields null. A new optional field must also be reset in the
         * three-argument constructor.
         */
        public AlarmItem() {
            time_reminder = (Optional<String>) Optional.EMPTY;
            ringtone = (Optional<Alerts.Ringtone>) Optional.EMPTY;
            offset = (Optional<String>) Optional.EMPTY;
            circle_rule = (Optional<String>) Optional.EMPTY;
            circle = (Optional<Alerts.AlertCircleType>) Optional.EMPTY;
            status = (Optional<Alerts.AlertStatus>) Optional.EMPTY;
            target = (Optional<LocalTarget>) Optional.EMPTY;
            circle_extra = (Optional<String>) Optional.EMPTY;
            end_datetime = (Optional<String>) Optional.EMPTY;
            reminder = (Optional<String>) Optional.EMPTY;
            repeat_ringing = (Optional<Integer>) Optional.EMPTY;
            exam_item_type = (Optional<Alerts.ExamItemType>) Optional.EMPTY;
            icon = (Optional<Image>) Optional.EMPTY;
            launcher = (Optional<Launcher>) Optional.EMPTY;
            is_all_day = (Optional<Boolean>) Optional.EMPTY;
            alarm_operation_status = (Optional<AlarmOperationStatus>) Optional.EMPTY;
            advance_reminder = (Optional<Integer>) Optional.EMPTY;
            remind_type = (Optional<Alerts.RemindType>) Optional.EMPTY;
            event = (Optional<String>) Optional.EMPTY;
            display = (Optional<AlarmDisplay>) Optional.EMPTY;
        }

        /**
         * Resets all twenty optionals first, then assigns id, type and datetime in that order.
         */
        public AlarmItem(String id, Alerts.AlertType type, String datetime) {
            time_reminder = (Optional<String>) Optional.EMPTY;
            ringtone = (Optional<Alerts.Ringtone>) Optional.EMPTY;
            offset = (Optional<String>) Optional.EMPTY;
            circle_rule = (Optional<String>) Optional.EMPTY;
            circle = (Optional<Alerts.AlertCircleType>) Optional.EMPTY;
            status = (Optional<Alerts.AlertStatus>) Optional.EMPTY;
            target = (Optional<LocalTarget>) Optional.EMPTY;
            circle_extra = (Optional<String>) Optional.EMPTY;
            end_datetime = (Optional<String>) Optional.EMPTY;
            reminder = (Optional<String>) Optional.EMPTY;
            repeat_ringing = (Optional<Integer>) Optional.EMPTY;
            exam_item_type = (Optional<Alerts.ExamItemType>) Optional.EMPTY;
            icon = (Optional<Image>) Optional.EMPTY;
            launcher = (Optional<Launcher>) Optional.EMPTY;
            is_all_day = (Optional<Boolean>) Optional.EMPTY;
            alarm_operation_status = (Optional<AlarmOperationStatus>) Optional.EMPTY;
            advance_reminder = (Optional<Integer>) Optional.EMPTY;
            remind_type = (Optional<Alerts.RemindType>) Optional.EMPTY;
            event = (Optional<String>) Optional.EMPTY;
            display = (Optional<AlarmDisplay>) Optional.EMPTY;

            this.id = id;
            this.type = type;
            this.datetime = datetime;
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public Alerts.AlertType getType() {
            return type;
        }

        @Required
        public String getDatetime() {
            return datetime;
        }

        public Optional<String> getTimeReminder() {
            return time_reminder;
        }

        public Optional<Alerts.Ringtone> getRingtone() {
            return ringtone;
        }

        public Optional<String> getOffset() {
            return offset;
        }

        public Optional<String> getCircleRule() {
            return circle_rule;
        }

        public Optional<Alerts.AlertCircleType> getCircle() {
            return circle;
        }

        public Optional<Alerts.AlertStatus> getStatus() {
            return status;
        }

        public Optional<LocalTarget> getTarget() {
            return target;
        }

        public Optional<String> getCircleExtra() {
            return circle_extra;
        }

        public Optional<String> getEndDatetime() {
            return end_datetime;
        }

        public Optional<String> getReminder() {
            return reminder;
        }

        public Optional<Integer> getRepeatRinging() {
            return repeat_ringing;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Alerts.ExamItemType> getExamItemType() {
            return exam_item_type;
        }

        /**
         * Returns the Optional rather than a boolean. Empty means "never set", which is distinct
         * from a present false.
         */
        public Optional<Boolean> isAllDay() {
            return is_all_day;
        }

        public Optional<AlarmOperationStatus> getAlarmOperationStatus() {
            return alarm_operation_status;
        }

        public Optional<Integer> getAdvanceReminder() {
            return advance_reminder;
        }

        public Optional<Alerts.RemindType> getRemindType() {
            return remind_type;
        }
        public Optional<String> getEvent() {
            return event;
        }

        public Optional<AlarmDisplay> getDisplay() {
            return display;
        }

        @Required
        public AlarmItem setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public AlarmItem setType(Alerts.AlertType type) {
            this.type = type;
            return this;
        }

        @Required
        public AlarmItem setDatetime(String datetime) {
            this.datetime = datetime;
            return this;
        }

        public AlarmItem setTimeReminder(String time_reminder) {
            this.time_reminder = Optional.of(time_reminder);
            return this;
        }

        public AlarmItem setRingtone(Alerts.Ringtone ringtone) {
            this.ringtone = Optional.of(ringtone);
            return this;
        }

        public AlarmItem setOffset(String offset) {
            this.offset = Optional.of(offset);
            return this;
        }

        public AlarmItem setCircleRule(String circle_rule) {
            this.circle_rule = Optional.of(circle_rule);
            return this;
        }

        public AlarmItem setCircle(Alerts.AlertCircleType circle) {
            this.circle = Optional.of(circle);
            return this;
        }

        public AlarmItem setStatus(Alerts.AlertStatus status) {
            this.status = Optional.of(status);
            return this;
        }

        public AlarmItem setTarget(LocalTarget target) {
            this.target = Optional.of(target);
            return this;
        }

        public AlarmItem setCircleExtra(String circle_extra) {
            this.circle_extra = Optional.of(circle_extra);
            return this;
        }

        public AlarmItem setEndDatetime(String end_datetime) {
            this.end_datetime = Optional.of(end_datetime);
            return this;
        }

        public AlarmItem setReminder(String reminder) {
            this.reminder = Optional.of(reminder);
            return this;
        }

        /**
         * The count is boxed into the Optional, and nothing here limits its range; negative values
         * are stored as given.
         */
        public AlarmItem setRepeatRinging(int repeat_ringing) {
            this.repeat_ringing = Optional.of(repeat_ringing);
            return this;
        }

        public AlarmItem setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        public AlarmItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public AlarmItem setExamItemType(Alerts.ExamItemType exam_item_type) {
            this.exam_item_type = Optional.of(exam_item_type);
            return this;
        }

        /**
         * Passing false still makes the field present. A caller checking isAllDay sees a present
         * false, not empty.
         */
        public AlarmItem setIsAllDay(boolean is_all_day) {
            this.is_all_day = Optional.of(is_all_day);
            return this;
        }

        public AlarmItem setAlarmOperationStatus(AlarmOperationStatus alarm_operation_status) {
            this.alarm_operation_status = Optional.of(alarm_operation_status);
            return this;
        }

        public AlarmItem setAdvanceReminder(int advance_reminder) {
            this.advance_reminder = Optional.of(advance_reminder);
            return this;
        }

        public AlarmItem setRemindType(Alerts.RemindType remind_type) {
            this.remind_type = Optional.of(remind_type);
            return this;
        }

        public AlarmItem setEvent(String event) {
            this.event = Optional.of(event);
            return this;
        }

        public AlarmItem setDisplay(AlarmDisplay display) {
            this.display = Optional.of(display);
            return this;
        }
    }

    /**
     * The annotation name matches the simple class name, and the namespace is "Template" for every
     * annotated type in this file. Only the annotated types implement InstructionPayload; the
     * unannotated nested types do not.
     */
    @NamespaceName(name = "Alarm", namespace = "Template")
    public static class Alarm implements InstructionPayload {

        /**
         * Alarm icon(@Deprecated)
         *
         * @see Image
         */
        @Deprecated
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;

        /**
         * Launcher of card
         *
         * @see Launcher
         */
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        /**
         * 功能图标
         */
        private Optional<Image> skill_icon = (Optional<Image>) Optional.EMPTY;

        /**
         * Display settings
         *
         * @see DisplayCommon
         */
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;

        /**
         * Alarm operation
         *
         * @see AlarmOperation
         */
        @Required
        private AlarmOperation operation;

        /**
         * List of AlarmItem
         *
         * @see AlarmItem
         */
        @Required
        private List<AlarmItem> items;

        public Alarm() {
        }

        /**
         * The list reference is stored as given, not copied, so later changes the caller makes to
         * it show through getItems.
         */
        public Alarm(AlarmOperation operation, List<AlarmItem> items) {
            this.operation = operation;
            this.items = items;
        }

        //--------------- Getter related to member variable ---------------

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Deprecated
        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public List<AlarmItem> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public AlarmOperation getOperation() {
            return operation;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        //--------------- Setter related to member variable ---------------

        public Alarm setDisplay(DisplayCommon display) {
            // Wraps the value so getDisplay reports it as present. No setter in this class puts an
            // optional field back to Optional.EMPTY, so once set, a field stays present for the
            // life of the object.
            this.display = Optional.of(display);
            return this;
        }

        @Deprecated
        public Alarm setIcon(Image icon) {
            // Deprecated but still writes the field, and getIcon returns whatever was stored here.
            this.icon = Optional.of(icon);
            return this;
        }

        @Required
        public Alarm setItems(List<AlarmItem> items) {
            // Unlike the optional setters, this assigns directly, so passing null returns the
            // required field to its unset state.
            this.items = items;
            return this;
        }

        public Alarm setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public Alarm setOperation(AlarmOperation operation) {
            this.operation = operation;
            return this;
        }

        public Alarm setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

    }

    @NamespaceName(name = "ActionSingleBox", namespace = "Template")
    public static class ActionSingleBox implements InstructionPayload {

        /**
         * 按钮区域。
         *
         * @see Button
         */
        private Optional<List<Button>> buttons = (Optional<List<Button>>) Optional.EMPTY;

        /**
         * The only required field; buttons may stay empty.
         */
        @Required
        private List<ActionSingleBoxItem> items;

        public ActionSingleBox() {
        }

        /**
         * Stores the caller's list reference without copying.
         */
        public ActionSingleBox(List<ActionSingleBoxItem> items) {
            this.items = items;
        }

        //--------------- Getter related to member variable ---------------

        public Optional<List<Button>> getButtons() {
            return buttons;
        }

        @Required
        public List<ActionSingleBoxItem> getItems() {
            return items;
        }

        //--------------- Setter related to member variable ---------------

        public ActionSingleBox setButtons(List<Button> buttons) {
            this.buttons = Optional.of(buttons);
            return this;
        }

        @Required
        public ActionSingleBox setItems(List<ActionSingleBoxItem> items) {
            this.items = items;
            return this;
        }

    }

    public static class ActionSingleBoxItem {

        /**
         * 指示数字(int)。
         */
        private Optional<Integer> number = (Optional<Integer>) Optional.EMPTY;

        /**
         * 单排文本的显示区域的文本（string）。
         */
        private Optional<String> text = (Optional<String>) Optional.EMPTY;

        /**
         * Button action
         *
         * @see Agent.Action
         */
        private Optional<Agent.Action> action = (Optional<Agent.Action>) Optional.EMPTY;

        /**
         * The type comes from the intent domain's Device, not from this file.
         */
        private Optional<Device.DeviceType> device_type = (Optional<Device.DeviceType>) Optional.EMPTY;

        public ActionSingleBoxItem() {
        }

        //--------------- Getter related to member variable ---------------

        public Optional<Agent.Action> getAction() {
            return action;
        }

        public Optional<Device.DeviceType> getDeviceType() {
            return device_type;
        }

        public Optional<Integer> getNumber() {
            return number;
        }

        public Optional<String> getText() {
            return text;
        }

        //--------------- Setter related to member variable ---------------

        public ActionSingleBoxItem setAction(Agent.Action action) {
            this.action = Optional.of(action);
            return this;
        }

        public ActionSingleBoxItem setDeviceType(Device.DeviceType device_type) {
            this.device_type = Optional.of(device_type);
            return this;
        }

        /**
         * Takes a primitive int, so the stored Integer is autoboxed and this setter can never
         * record a null number.
         */
        public ActionSingleBoxItem setNumber(int number) {
            this.number = Optional.of(number);
            return this;
        }

        public ActionSingleBoxItem setText(String text) {
            this.text = Optional.of(text);
            return this;
        }

    }

    /**
     * Here skill_icon is required, unlike in Alarm where it is optional. The no-arg constructor
     * leaves both title and skill_icon null.
     */
    @NamespaceName(name = "AdjustProgress", namespace = "Template")
    public static class AdjustProgress implements InstructionPayload {

        /**
         * 左侧图标。
         *
         * @see Image
         */
        private Optional<Image> left_icon = (Optional<Image>) Optional.EMPTY;

        /**
         * 右侧图标。
         *
         * @see Image
         */
        private Optional<Image> right_icon = (Optional<Image>) Optional.EMPTY;

        /**
         * Launcher of card
         *
         * @see Launcher
         */
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        /**
         * Info about target devices
         *
         * @see LocalTarget
         */
        private Optional<LocalTarget> target = (Optional<LocalTarget>) Optional.EMPTY;

        /**
         * custom background
         *
         * @see CustomBackground
         */
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;

        /**
         * Display settings
         *
         * @see DisplayCommon
         */
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;

        /**
         * 片头标题。
         *
         * @see Title
         */
        @Required
        private Title title;

        /**
         * 功能图标
         */
        @Required
        private Image skill_icon;

        public AdjustProgress() {
        }

        public AdjustProgress(Title title, Image skill_icon) {
            this.title = title;
            this.skill_icon = skill_icon;
        }

        //--------------- Getter related to member variable ---------------

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getLeftIcon() {
            return left_icon;
        }

        public Optional<Image> getRightIcon() {
            return right_icon;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<LocalTarget> getTarget() {
            return target;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        //--------------- Setter related to member variable ---------------

        public AdjustProgress setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public AdjustProgress setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public AdjustProgress setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public AdjustProgress setLeftIcon(Image left_icon) {
            this.left_icon = Optional.of(left_icon);
            return this;
        }

        public AdjustProgress setRightIcon(Image right_icon) {
            this.right_icon = Optional.of(right_icon);
            return this;
        }

        @Required
        public AdjustProgress setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        public AdjustProgress setTarget(LocalTarget target) {
            this.target = Optional.of(target);
            return this;
        }

        @Required
        public AdjustProgress setTitle(Title title) {
            this.title = title;
            return this;
        }

    }

    public enum AlarmOperation {
        /**
         * Value == -1
         */
        @JsonEnumDefaultValue UNKNOWN(-1),

        /**
         * Value== 0
         */
        CREATE(0),

        /**
         * Value== 1
         */
        QUERY(1),

        /**
         * Value== 2
         */
        OPEN(2),

        /**
         * Value== 3
         */
        CLOSE(3),

        /**
         * Value== 4
         */
        PAUSE(4),

        /**
         * Value== 5
         */
        PROCEED(5),

        /**
         * Value== 6
         */
        DELETE(6),

        /**
         * Value== 7
         */
        STOP(7),

        /**
         * Value== 8
         */
        MODIFY(8);

        /**
         * Set once by the constructor. The ids run from -1 to 8 with no gaps, so inserting a
         * constant means choosing an id that does not collide.
         */
        private int id;

        AlarmOperation(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    @NamespaceName(name = "AiMemoryCard", namespace = "Template")
    public static class AiMemoryCard implements InstructionPayload {

        /**
         * card_memory_list and entity_conflict_card_list hold the same element type but are set
         * independently. Setting one never touches the other.
         */
        private Optional<List<CardMemoryItem>> card_memory_list = (Optional<List<CardMemoryItem>>) Optional.EMPTY;

        /**
         * 展示的泛化记忆列表
         *
         * @see GeneralMemoryItem
         */
        private Optional<List<GeneralMemoryItem>> general_memory_list = (Optional<List<GeneralMemoryItem>>) Optional.EMPTY;

        /**
         * The three flags below are Optional<Boolean>, so "never set" is a third state distinct
         * from false.
         */
        private Optional<Boolean> is_edit_status = (Optional<Boolean>) Optional.EMPTY;

        private Optional<Boolean> is_display_picture = (Optional<Boolean>) Optional.EMPTY;

        private Optional<Boolean> is_show_login_card = (Optional<Boolean>) Optional.EMPTY;

        private Optional<List<CardMemoryItem>> entity_conflict_card_list = (Optional<List<CardMemoryItem>>) Optional.EMPTY;

        /**
         * Every field is optional, so this is the only constructor and a new instance has nothing
         * present.
         */
        public AiMemoryCard() {
        }

        //--------------- Getter related to member variable ---------------

        public Optional<List<CardMemoryItem>> getCardMemoryList() {
            return card_memory_list;
        }

        public Optional<List<CardMemoryItem>> getEntityConflictCardList() {
            return entity_conflict_card_list;
        }

        public Optional<List<GeneralMemoryItem>> getGeneralMemoryList() {
            return general_memory_list;
        }

        /**
         * Named like a boolean getter but returns Optional<Boolean>. Callers must check presence
         * before reading a value; an empty result is not the same as false.
         */
        public Optional<Boolean> isDisplayPicture() {
            return is_display_picture;
        }

        public Optional<Boolean> isEditStatus() {
            return is_edit_status;
        }

        public Optional<Boolean> isShowLoginCard() {
            return is_show_login_card;
        }

        //--------------- Setter related to member variable ---------------

        public AiMemoryCard setCardMemoryList(List<CardMemoryItem> card_memory_list) {
            this.card_memory_list = Optional.of(card_memory_list);
            return this;
        }

        public AiMemoryCard setEntityConflictCardList(List<CardMemoryItem> entity_conflict_card_list) {
            this.entity_conflict_card_list = Optional.of(entity_conflict_card_list);
            return this;
        }

        public AiMemoryCard setGeneralMemoryList(List<GeneralMemoryItem> general_memory_list) {
            this.general_memory_list = Optional.of(general_memory_list);
            return this;
        }

        /**
         * Takes a primitive boolean, so once set the stored value is always true or false, never
         * null.
         */
        public AiMemoryCard setIsDisplayPicture(boolean is_display_picture) {
            this.is_display_picture = Optional.of(is_display_picture);
            return this;
        }

        public AiMemoryCard setIsEditStatus(boolean is_edit_status) {
            this.is_edit_status = Optional.of(is_edit_status);
            return this;
        }

        public AiMemoryCard setIsShowLoginCard(boolean is_show_login_card) {
            this.is_show_login_card = Optional.of(is_show_login_card);
            return this;
        }

    }

    /**
     * Same numbering scheme as AlarmOperation. UNKNOWN has ordinal 0 but id -1, and MORNING has
     * ordinal 1 but id 0, so use getId for numeric values.
     */
    public enum TimeOfDayType {
        /**
         * Value== -1
         */
        @JsonEnumDefaultValue UNKNOWN(-1),

        /**
         * Value== 0
         */
        MORNING(0),

        /**
         * Value== 1
         */
        AFTERNOON(1);

        private int id;

        TimeOfDayType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    /**
     * time and date are required plain strings, and no format is checked here. All other fields,
     * including circle, are optional.
     */
    public static class AlarmDisplay {

        /**
         * 星期。
         */
        private Optional<String> weekday = (Optional<String>) Optional.EMPTY;

        private Optional<String> circle = (Optional<String>) Optional.EMPTY;

        /**
         * 时间段（枚举）。
         *
         * @see TimeOfDayType
         */
        private Optional<TimeOfDayType> time_of_day = (Optional<TimeOfDayType>) Optional.EMPTY;

        /**
         * 农历信息。
         */
        private Optional<String> lunar_date_time = (Optional<String>) Optional.EMPTY;

        /**
         * 位置信息。
         */
        private Optional<String> event_location = (Optional<String>) Optional.EMPTY;

        /**
         * 时间。
         */
        @Required
        private String time;

        /**
         * 日期。
         */
        @Required
        private String date;

        public AlarmDisplay() {
        }

        /**
         * Only the two required strings are set; every optional field stays empty.
         */
        public AlarmDisplay(String time, String date) {
            this.time = time;
            this.date = date;
        }

        //--------------- Getter related to member variable ---------------

        public Optional<String> getCircle() {
            return circle;
        }

        @Required
        public String getDate() {
            return date;
        }

        public Optional<String> getEventLocation() {
            return event_location;
        }

        public Optional<String> getLunarDateTime() {
            return lunar_date_time;
        }

        @Required
        public String getTime() {
            return time;
        }

        public Optional<TimeOfDayType> getTimeOfDay() {
            return time_of_day;
        }

        public Optional<String> getWeekday() {
            return weekday;
        }

        //--------------- Setter related to member variable ---------------

        public AlarmDisplay setCircle(String circle) {
            this.circle = Optional.of(circle);
            return this;
        }

        @Required
        public AlarmDisplay setDate(String date) {
            this.date = date;
            return this;
        }

        public AlarmDisplay setEventLocation(String event_location) {
            this.event_location = Optional.of(event_location);
            return this;
        }

        public AlarmDisplay setLunarDateTime(String lunar_date_time) {
            this.lunar_date_time = Optional.of(lunar_date_time);
            return this;
        }

        @Required
        public AlarmDisplay setTime(String time) {
            this.time = time;
            return this;
        }

        /**
         * Storing TimeOfDayType.UNKNOWN makes the field present, which differs from leaving it
         * empty.
         */
        public AlarmDisplay setTimeOfDay(TimeOfDayType time_of_day) {
            this.time_of_day = Optional.of(time_of_day);
            return this;
        }

        public AlarmDisplay setWeekday(String weekday) {
            this.weekday = Optional.of(weekday);
            return this;
        }

    }

    public static class ActionTableItem {

        /**
         * title
         */
        private Optional<String> title = (Optional<String>) Optional.EMPTY;

        /**
         * description
         */
        private Optional<String> description = (Optional<String>) Optional.EMPTY;

        /**
         * 多列表格中某一行是否被选中
         */
        private Optional<Boolean> is_select = (Optional<Boolean>) Optional.EMPTY;

        /**
         * 行动迁移
         *
         * @see Agent.Action
         */
        private Optional<Agent.Action> action = (Optional<Agent.Action>) Optional.EMPTY;

        /**
         * 与某个表格项相关联的查询项
         */
        private Optional<String> bind_query = (Optional<String>) Optional.EMPTY;

        public ActionTableItem() {
        }

        //--------------- Getter related to member variable ---------------

        public Optional<Agent.Action> getAction() {
            return action;
        }

        public Optional<String> getBindQuery() {
            return bind_query;
        }

        public Optional<String> getDescription() {
            return description;
        }

        public Optional<String> getTitle() {
            return title;
        }

        /**
         * Returns Optional<Boolean>; empty means the row's selection was never set, which differs
         * from false.
         */
        public Optional<Boolean> isSelect() {
            return is_select;
        }

        //--------------- Setter related to member variable ---------------

        public ActionTableItem setAction(Agent.Action action) {
            this.action = Optional.of(action);
            return this;
        }

        public ActionTableItem setBindQuery(String bind_query) {
            this.bind_query = Optional.of(bind_query);
            return this;
        }

        public ActionTableItem setDescription(String description) {
            this.description = Optional.of(description);
            return this;
        }

        /**
         * Primitive parameter, so the stored selection is never null once set.
         */
        public ActionTableItem setIsSelect(boolean is_select) {
            this.is_select = Optional.of(is_select);
            return this;
        }

        public ActionTableItem setTitle(String title) {
            this.title = Optional.of(title);
            return this;
        }

    }

    public static class ActionLabel {

        /**
         * 跳转标题
         */
        private Optional<String> title = (Optional<String>) Optional.EMPTY;

        /**
         * 跳转描述
         */
        private Optional<String> description = (Optional<String>) Optional.EMPTY;

        /**
         * 返回行动
         *
         * @see Agent.Action
         */
        private Optional<Agent.Action> action = (Optional<Agent.Action>) Optional.EMPTY;

        public ActionLabel() {
        }

        //--------------- Getter related to member variable ---------------

        public Optional<Agent.Action> getAction() {
            return action;
        }

        public Optional<String> getDescription() {
            return description;
        }

        public Optional<String> getTitle() {
            return title;
        }

        //--------------- Setter related to member variable ---------------

        public ActionLabel setAction(Agent.Action action) {
            this.action = Optional.of(action);
            return this;
        }

        public ActionLabel setDescription(String description) {
            this.description = Optional.of(description);
            return this;
        }

        public ActionLabel setTitle(String title) {
            this.title = Optional.of(title);
            return this;
        }

    }

    /**
     * title is an ActionTableItem rather than a String, so the header can carry its own action,
     * description and bind query. items is the only required field.
     */
    @NamespaceName(name = "ActionTableCard", namespace = "Template")
    public static class ActionTableCard implements InstructionPayload {

        /**
         * 表格总标题
         *
         * @see ActionTableItem
         */
        private Optional<ActionTableItem> title = (Optional<ActionTableItem>) Optional.EMPTY;

        /**
         * 表格描述
         */
        private Optional<String> description = (Optional<String>) Optional.EMPTY;

        /**
         * 表格各列名称
         */
        @Required
        private List<ActionTableItem> items;

        public ActionTableCard() {
        }

        /**
         * Stores the caller's list reference without copying; title and description stay empty.
         */
        public ActionTableCard(List<ActionTableItem> items) {
            this.items = items;
        }

        //--------------- Getter related to member variable ---------------

        public Optional<String> getDescription() {
            return description;
        }

        @Required
        public List<ActionTableItem> getItems() {
            return items;
        }

        public Optional<ActionTableItem> getTitle() {
            return title;
        }

        //--------------- Setter related to member variable ---------------

        public ActionTableCard setDescription(String description) {
            this.description = Optional.of(description);
            return this;
        }

        @Required
        public ActionTableCard setItems(List<ActionTableItem> items) {
            this.items = items;
            return this;
        }

        public ActionTableCard setTitle(ActionTableItem title) {
            this.title = Optional.of(title);
            return this;
        }

    }

    /**
     * items holds ActionSwitchCard, which is itself an annotated payload. The same type can
     * therefore be sent alone or nested here. The list card and each switch card keep separate
     * jump labels.
     */
    @NamespaceName(name = "ActionSwitchListCard", namespace = "Template")
    public static class ActionSwitchListCard implements InstructionPayload {

        /**
         * 跳转话术
         *
         * @see ActionLabel
         */
        private Optional<ActionLabel> jump = (Optional<ActionLabel>) Optional.EMPTY;

        @Required
        private List<ActionSwitchCard> items;

        public ActionSwitchListCard() {
        }

        /**
         * Stores the list reference as given; jump stays empty.
         */
        public ActionSwitchListCard(List<ActionSwitchCard> items) {
            this.items = items;
        }

        //--------------- Getter related to member variable ---------------

        @Required
        public List<ActionSwitchCard> getItems() {
            return items;
        }

        public Optional<ActionLabel> getJump() {
            return jump;
        }

        //--------------- Setter related to member variable ---------------

        @Required
        public ActionSwitchListCard setItems(List<ActionSwitchCard> items) {
            this.items = items;
            return this;
        }

        public ActionSwitchListCard setJump(ActionLabel jump) {
            this.jump = Optional.of(jump);
            return this;
        }

    }

    /**
     * No field is required, so the no-arg constructor is the only one. on_action and off_action
     * are stored independently, and nothing here links either one to is_open.
     */
    @NamespaceName(name = "ActionSwitchCard", namespace = "Template")
    public static class ActionSwitchCard implements InstructionPayload {

        private Optional<ActionLabel> jump = (Optional<ActionLabel>) Optional.EMPTY;

        private Optional<String> title = (Optional<String>) Optional.EMPTY;

        private Optional<String> description = (Optional<String>) Optional.EMPTY;

        /**
         * Optional<Boolean>, so an unset switch state is distinct from off.
         */
        private Optional<Boolean> is_open = (Optional<Boolean>) Optional.EMPTY;

        /**
         * Action when switched on
         */
        private Optional<Agent.Action> on_action = (Optional<Agent.Action>) Optional.EMPTY;

        /**
         * Action when switched off
         */
        private Optional<Agent.Action> off_action = (Optional<Agent.Action>) Optional.EMPTY;

        public ActionSwitchCard() {
        }

        //--------------- Getter related to member variable ---------------

        public Optional<String> getDescription() {
            return description;
        }

        public Optional<ActionLabel> getJump() {
            return jump;
        }

        public Optional<Agent.Action> getOffAction() {
            return off_action;
        }

        public Optional<Agent.Action> getOnAction() {
            return on_action;
        }

        public Optional<String> getTitle() {
            return title;
        }

        /**
         * Callers must check presence; an empty result does not mean the switch is off.
         */
        public Optional<Boolean> isOpen() {
            return is_open;
        }

        //--------------- Setter related to member variable ---------------

        public ActionSwitchCard setDescription(String description) {
            this.description = Optional.of(description);
            return this;
        }

        /**
         * Primitive parameter, so a present switch state is always true or false.
         */
        public ActionSwitchCard setIsOpen(boolean is_open) {
            this.is_open = Optional.of(is_open);
            return this;
        }

        public ActionSwitchCard setJump(ActionLabel jump) {
            this.jump = Optional.of(jump);
            return this;
        }

        public ActionSwitchCard setOffAction(Agent.Action off_action) {
            this.off_action = Optional.of(off_action);
            return this;
        }

        public ActionSwitchCard setOnAction(Agent.Action on_action) {
            this.on_action = Optional.of(on_action);
            return this;
        }

        public ActionSwitchCard setTitle(String title) {
            this.title = Optional.of(title);
            return this;
        }

    }

    /**
     * Every field is optional, so a new item has nothing present until its setters are called.
     */
    public static class ActionPhotoItem {

        /**
         * 播放时间
         */
        private Optional<Integer> duration = (Optional<Integer>) Optional.EMPTY;

        /**
         * 照片的mime类型
         */
        private Optional<String> mime_type = (Optional<String>) Optional.EMPTY;

        /**
         * 照片URL
         */
        private Optional<String> material_url = (Optional<String>) Optional.EMPTY;

        /**
         * 媒体id
         */
        private Optional<String> media_id = (Optional<String>) Optional.EMPTY;

        /**
         * 推荐分数
         */
        private Optional<Double> score = (Optional<Double>) Optional.EMPTY;

        /**
         * @see Agent.Action
         */
        private Optional<Agent.Action> action = (Optional<Agent.Action>) Optional.EMPTY;

        public ActionPhotoItem() {
        }

        //--------------- Getter related to member variable ---------------

        public Optional<Agent.Action> getAction() {
            return action;
        }

        public Optional<Integer> getDuration() {
            return duration;
        }

        public Optional<String> getMaterialUrl() {
            return material_url;
        }

        public Optional<String> getMediaId() {
            return media_id;
        }

        public Optional<String> getMimeType() {
            return mime_type;
        }

        public Optional<Double> getScore() {
            return score;
        }

        //--------------- Setter related to member variable ---------------

        public ActionPhotoItem setAction(Agent.Action action) {
            this.action = Optional.of(action);
            return this;
        }

        /**
         * Takes a primitive int and autoboxes it; a present duration is never null.
         */
        public ActionPhotoItem setDuration(int duration) {
            this.duration = Optional.of(duration);
            return this;
        }

        public ActionPhotoItem setMaterialUrl(String material_url) {
            this.material_url = Optional.of(material_url);
            return this;
        }

        public ActionPhotoItem setMediaId(String media_id) {
            this.media_id = Optional.of(media_id);
            return this;
        }

        public ActionPhotoItem setMimeType(String mime_type) {
            this.mime_type = Optional.of(mime_type);
            return this;
        }

        /**
         * Takes a primitive double and autoboxes it; a present score is never null.
         */
        public ActionPhotoItem setScore(double score) {
            this.score = Optional.of(score);
            return this;
        }

    }

    /**
     * getId is not the ordinal. UNKNOWN has ordinal 0 but id -1, so ABOVE_INPUT_BOX has ordinal 1
     * and id 0. Code that maps numbers to constants has to compare getId, not ordinal().
     */
    public enum InputFunctionGuideLocation {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ABOVE_INPUT_BOX(0);  // 功能引导位于输入框上方

        private int id;

        InputFunctionGuideLocation(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids run 0 to 2 after UNKNOWN(-1) with no gaps, and no two constants share an id. NOTE_INSERT
     * has ordinal 3 and id 2.
     */
    public enum ActionPhotoScenario {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ALBUM_PROJECTION(0),
        MOVE_PHTOT_TO_ALBUM(1),
        NOTE_INSERT(2);

        private int id;

        ActionPhotoScenario(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum ActionParameterType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TEXT(0);

        private int id;

        ActionParameterType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The name string repeats the class name as a separate literal, so renaming the class leaves
     * the payload name unchanged.
     */
    @NamespaceName(name = "ActionPhoto", namespace = "Template")
    public static class ActionPhoto implements InstructionPayload {
        private Optional<String> query;
        private Optional<List<Button>> buttons;
        private Optional<ActionPhotoScenario> scenario;
        @Required
        private List<ActionPhotoItem> action_photo_items;

        public ActionPhoto() {
            // A raw Optional local lets one unchecked assignment cover members of three different
            // types. All three start as the same EMPTY instance.
            Optional empty = Optional.EMPTY;
            query = empty;
            buttons = empty;
            scenario = empty;
        }

        /**
         * Sets the same empty defaults as the no-arg constructor. If an optional member is added,
         * both constructors need the assignment, or the member stays null.
         */
        public ActionPhoto(List<ActionPhotoItem> action_photo_items) {
            Optional empty = Optional.EMPTY;
            query = empty;
            buttons = empty;
            scenario = empty;
            this.action_photo_items = action_photo_items;
        }

        @Required
        public List<ActionPhotoItem> getActionPhotoItems() {
            return action_photo_items;
        }

        public Optional<List<Button>> getButtons() {
            return buttons;
        }

        public Optional<String> getQuery() {
            return query;
        }

        public Optional<ActionPhotoScenario> getScenario() {
            return scenario;
        }

        @Required
        public ActionPhoto setActionPhotoItems(List<ActionPhotoItem> action_photo_items) {
            this.action_photo_items = action_photo_items;
            return this;
        }

        public ActionPhoto setButtons(List<Button> value) {
            buttons = Optional.ofNullable(value);
            return this;
        }

        public ActionPhoto setQuery(String value) {
            query = Optional.ofNullable(value);
            return this;
        }

        public ActionPhoto setScenario(ActionPhotoScenario scenario) {
            this.scenario = Optional.ofNullable(scenario);
            return this;
        }
    }

    public static class ActionParameterItem {
        /**
         * text_default is the only optional member here. name and type must both be set for an
         * item to be complete.
         */
        private Optional<String> text_default = (Optional<String>) Optional.EMPTY;
        @Required
        private String name;
        @Required
        private ActionParameterType type;

        public ActionParameterItem() {}

        public ActionParameterItem(String name, ActionParameterType type) {
            this.name = name;
            this.type = type;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<String> getTextDefault() {
            return text_default;
        }

        @Required
        public ActionParameterType getType() {
            return type;
        }

        @Required
        public ActionParameterItem setName(String name) {
            this.name = name;
            return this;
        }

        public ActionParameterItem setTextDefault(String value) {
            text_default = Optional.ofNullable(value);
            return this;
        }

        @Required
        public ActionParameterItem setType(ActionParameterType type) {
            this.type = type;
            return this;
        }
    }

    /* 带动作参数的xiaoai卡片 */
    @NamespaceName(name = "ActionParameterInputCard", namespace = "Template")
    public static class ActionParameterInputCard implements InstructionPayload {
        /**
         * Both members are required and there is no optional state. The no-arg constructor
         * therefore yields an object whose action and params are null.
         */
        @Required
        private Agent.Action action;
        @Required
        private List<ActionParameterItem> params;

        public ActionParameterInputCard() {}

        public ActionParameterInputCard(Agent.Action action, List<ActionParameterItem> params) {
            this.action = action;
            this.params = params;
        }

        @Required
        public Agent.Action getAction() {
            return action;
        }

        @Required
        public List<ActionParameterItem> getParams() {
            return params;
        }

        @Required
        public ActionParameterInputCard setAction(Agent.Action action) {
            this.action = action;
            return this;
        }

        @Required
        public ActionParameterInputCard setParams(List<ActionParameterItem> params) {
            this.params = params;
            return this;
        }
    }

    @NamespaceName(name = "ActionConfirmCard", namespace = "Template")
    public static class ActionConfirmCard implements InstructionPayload {
        /**
         * confirm_action and cancel_action are independent. Nothing here requires either to be
         * set, or stops the same action from being set on both.
         */
        private Optional<ActionLabel> jump;
        private Optional<String> title;
        private Optional<String> description;
        private Optional<Agent.Action> confirm_action;
        private Optional<Agent.Action> cancel_action;

        /* There is no required argument in constructor */
        public ActionConfirmCard() {
            Optional empty = Optional.EMPTY;
            jump = empty;
            title = empty;
            description = empty;
            confirm_action = empty;
            cancel_action = empty;
        }

        public Optional<Agent.Action> getCancelAction() {
            return cancel_action;
        }

        public Optional<Agent.Action> getConfirmAction() {
            return confirm_action;
        }

        public Optional<String> getDescription() {
            return description;
        }

        public Optional<ActionLabel> getJump() {
            return jump;
        }

        public Optional<String> getTitle() {
            return title;
        }

        public ActionConfirmCard setCancelAction(Agent.Action action) {
            cancel_action = Optional.ofNullable(action);
            return this;
        }

        public ActionConfirmCard setConfirmAction(Agent.Action action) {
            confirm_action = Optional.ofNullable(action);
            return this;
        }

        public ActionConfirmCard setDescription(String value) {
            description = Optional.ofNullable(value);
            return this;
        }

        public ActionConfirmCard setJump(ActionLabel label) {
            jump = Optional.ofNullable(label);
            return this;
        }

        public ActionConfirmCard setTitle(String value) {
            title = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * All four colours are plain strings with no format check here. An unset one stays
     * Optional.EMPTY.
     */
    public static class AIShortcutColor {
        private Optional<String> for_text;
        private Optional<String> for_bg;
        private Optional<String> for_border;
        private Optional<String> for_icon_border;

        /* There is no required argument in constructor */
        public AIShortcutColor() {
            Optional empty = Optional.EMPTY;
            for_text = empty;
            for_bg = empty;
            for_border = empty;
            for_icon_border = empty;
        }

        public Optional<String> getForBg() {
            return for_bg;
        }

        public Optional<String> getForBorder() {
            return for_border;
        }

        public Optional<String> getForIconBorder() {
            return for_icon_border;
        }

        public Optional<String> getForText() {
            return for_text;
        }

        public AIShortcutColor setForBg(String value) {
            for_bg = Optional.ofNullable(value);
            return this;
        }

        public AIShortcutColor setForBorder(String value) {
            for_border = Optional.ofNullable(value);
            return this;
        }

        public AIShortcutColor setForIconBorder(String value) {
            for_icon_border = Optional.ofNullable(value);
            return this;
        }

        public AIShortcutColor setForText(String value) {
            for_text = Optional.ofNullable(value);
            return this;
        }
    }

    /* AI快捷指令卡片 */
    @NamespaceName(name = "AIShortcut", namespace = "Template")
    public static class AIShortcut implements InstructionPayload {
        /**
         * bg_image and color start empty. pkg_name, text, icon and invoke_nlp_request stay null
         * until the four-argument constructor or their setters run.
         */
        private Optional<Image> bg_image = (Optional<Image>) Optional.EMPTY;
        private Optional<AIShortcutColor> color = (Optional<AIShortcutColor>) Optional.EMPTY;
        @Required
        private String pkg_name;
        @Required
        private String text;
        @Required
        private Image icon;
        @Required
        private Nlp.InvokeNlpRequest invoke_nlp_request;

        public AIShortcut() {}

        /**
         * Argument order is pkg_name, text, icon, invoke_nlp_request. The two String parameters
         * can be swapped without a compile error.
         */
        public AIShortcut(String pkg_name, String text, Image icon, Nlp.InvokeNlpRequest invoke_nlp_request) {
            this.pkg_name = pkg_name;
            this.text = text;
            this.icon = icon;
            this.invoke_nlp_request = invoke_nlp_request;
        }

        public Optional<Image> getBgImage() {
            return bg_image;
        }

        public Optional<AIShortcutColor> getColor() {
            return color;
        }

        @Required
        public Image getIcon() {
            return icon;
        }

        @Required
        public Nlp.InvokeNlpRequest getInvokeNlpRequest() {
            return invoke_nlp_request;
        }

        @Required
        public String getPkgName() {
            return pkg_name;
        }

        @Required
        public String getText() {
            return text;
        }

        public AIShortcut setBgImage(Image image) {
            bg_image = Optional.ofNullable(image);
            return this;
        }

        public AIShortcut setColor(AIShortcutColor color) {
            this.color = Optional.ofNullable(color);
            return this;
        }

        @Required
        public AIShortcut setIcon(Image icon) {
            this.icon = icon;
            return this;
        }

        @Required
        public AIShortcut setInvokeNlpRequest(Nlp.InvokeNlpRequest invoke_nlp_request) {
            this.invoke_nlp_request = invoke_nlp_request;
            return this;
        }

        @Required
        public AIShortcut setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        @Required
        public AIShortcut setText(String text) {
            this.text = text;
            return this;
        }
    }

    public static class AIMemoryLauncher {
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        @Required
        private String name;

        public AIMemoryLauncher() {}

        public AIMemoryLauncher(String name) {
            this.name = name;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getName() {
            return name;
        }

        public AIMemoryLauncher setIcon(Image image) {
            icon = Optional.ofNullable(image);
            return this;
        }

        public AIMemoryLauncher setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public AIMemoryLauncher setName(String name) {
            this.name = name;
            return this;
        }
    }

    /* AI记忆上下文卡片 */
    @NamespaceName(name = "AIMemory", namespace = "Template")
    public static class AIMemory implements InstructionPayload {
        /**
         * title is a nested Title, which has required main and sub titles of its own. Setting
         * title here does not check them.
         */
        private Optional<List<AIMemoryLauncher>> launchers = (Optional<List<AIMemoryLauncher>>) Optional.EMPTY;
        private Optional<Image> skill_icon = (Optional<Image>) Optional.EMPTY;
        @Required
        private Title title;
        @Required
        private String content;

        public AIMemory() {}

        public AIMemory(Title title, String content) {
            this.title = title;
            this.content = content;
        }

        @Required
        public String getContent() {
            return content;
        }

        public Optional<List<AIMemoryLauncher>> getLaunchers() {
            return launchers;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public AIMemory setContent(String content) {
            this.content = content;
            return this;
        }

        public AIMemory setLaunchers(List<AIMemoryLauncher> value) {
            launchers = Optional.ofNullable(value);
            return this;
        }

        public AIMemory setSkillIcon(Image image) {
            skill_icon = Optional.ofNullable(image);
            return this;
        }

        @Required
        public AIMemory setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    public static class AIInputFunctionGuideItem {
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;
        @Required
        private String text;

        public AIInputFunctionGuideItem() {}

        public AIInputFunctionGuideItem(String text) {
            this.text = text;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public String getText() {
            return text;
        }

        public AIInputFunctionGuideItem setIcon(Image image) {
            icon = Optional.ofNullable(image);
            return this;
        }

        @Required
        public AIInputFunctionGuideItem setText(String text) {
            this.text = text;
            return this;
        }
    }

    /* AI输入框功能引导 */
    @NamespaceName(name = "AIInputFunctionGuide", namespace = "Template")
    public static class AIInputFunctionGuide implements InstructionPayload {
        /**
         * When the location is unset it is Optional.EMPTY. That is distinct from a set value of
         * InputFunctionGuideLocation.UNKNOWN, so readers must handle both cases.
         */
        private Optional<List<AIInputEnableGuideItem>> enableItems = (Optional<List<AIInputEnableGuideItem>>) Optional.EMPTY;
        private Optional<InputFunctionGuideLocation> functionGuideLocation = (Optional<InputFunctionGuideLocation>) Optional.EMPTY;
        @Required
        private String desc;
        @Required
        private List<AIInputFunctionGuideItem> items;

        public AIInputFunctionGuide() {}

        public AIInputFunctionGuide(String desc, List<AIInputFunctionGuideItem> items) {
            this.desc = desc;
            this.items = items;
        }

        @Required
        public String getDesc() {
            return desc;
        }

        public Optional<List<AIInputEnableGuideItem>> getEnableItems() {
            return enableItems;
        }

        public Optional<InputFunctionGuideLocation> getFunctionGuideLocation() {
            return functionGuideLocation;
        }

        @Required
        public List<AIInputFunctionGuideItem> getItems() {
            return items;
        }

        @Required
        public AIInputFunctionGuide setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public AIInputFunctionGuide setEnableItems(List<AIInputEnableGuideItem> value) {
            enableItems = Optional.ofNullable(value);
            return this;
        }

        public AIInputFunctionGuide setFunctionGuideLocation(InputFunctionGuideLocation location) {
            functionGuideLocation = Optional.ofNullable(location);
            return this;
        }

        @Required
        public AIInputFunctionGuide setItems(List<AIInputFunctionGuideItem> items) {
            this.items = items;
            return this;
        }
    }

    public static class AIInputEnableGuideItem {
        private Optional<List<AIInputFunctionGuideItem>> items = (Optional<List<AIInputFunctionGuideItem>>) Optional.EMPTY;
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;
        @Required
        private String name;
        @Required
        private boolean collapse;

        public AIInputEnableGuideItem() {}

        public AIInputEnableGuideItem(String name, boolean collapse) {
            this.name = name;
            this.collapse = collapse;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<List<AIInputFunctionGuideItem>> getItems() {
            return items;
        }

        @Required
        public String getName() {
            return name;
        }

        /**
         * Named isCollapse rather than getCollapse because the member is a boolean, as JavaBean
         * naming expects.
         */
        @Required
        public boolean isCollapse() {
            return collapse;
        }

        @Required
        public AIInputEnableGuideItem setCollapse(boolean collapse) {
            this.collapse = collapse;
            return this;
        }

        public AIInputEnableGuideItem setIcon(Image image) {
            icon = Optional.ofNullable(image);
            return this;
        }

        public AIInputEnableGuideItem setItems(List<AIInputFunctionGuideItem> value) {
            items = Optional.ofNullable(value);
            return this;
        }

        @Required
        public AIInputEnableGuideItem setName(String name) {
            this.name = name;
            return this;
        }
    }

    public enum VehicleDeviceIcon {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        WINDOW(0),
        LEFT_DOOR(1),
        RIGHT_DOOR(2),
        READING_LIGHT(3),
        SEAT(4);

        private int id;

        VehicleDeviceIcon(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum VehicleControlResultType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUCC(0),
        INOPERABLE(1),
        FAILED(2),
        CONFIRMATION(3);

        private int id;

        VehicleControlResultType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum StreamImagePosition {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TOP(0),
        BOTTOM(1),
        RIGHT(2),
        LEFT(3);

        private int id;

        StreamImagePosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum StreamIconPosition {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        CENTER(0),
        TOP_LEFT(1),
        TOP_RIGHT(2),
        BOTTOM_LEFT(3),
        BOTTOM_RIGHT(4);

        private int id;

        StreamIconPosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static enum LLMLoadingCategory {
        @JsonEnumDefaultValue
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

    public static enum MiotRichStatusCode {
        @JsonEnumDefaultValue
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

    public static enum QabotImageType {
        @JsonEnumDefaultValue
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

    public static enum QabotType {
        @JsonEnumDefaultValue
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

    public static enum ScenesOperateResult {
        @JsonEnumDefaultValue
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

    public static enum SmartHotelCategory {
        @JsonEnumDefaultValue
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

    public static enum ClientCardType {
        @JsonEnumDefaultValue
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

    public static enum FrontendPageLoadType {
        @JsonEnumDefaultValue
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
        @JsonEnumDefaultValue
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
}
