package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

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

    /**
     * Describe image, without coordinates.
     */
    public static class Image {
        @Required
        private String description;
        /**
         * sources is stored by reference, as passed to the constructor or setSources.
         */
        @Required
        private List<ImageSource> sources;
        /**
         * This launcher is an ImageLauncher, unlike the Launcher used by Title, ClickAlbum,
         * WikiDetail and WeatherV2.
         */
        private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.absent;

        public Image() {
        }

        public Image(
                String description,
                List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        /**
         * Get data item of field: {@code string description}
         */
        @Required
        public String getDescription() {
            return description;
        }

        /**
         * Get data item of field: {@code ?ImageLauncher launcher}
         */
        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        /**
         * Get data item of field: {@code array[ImageSource] sources}
         */
        @Required
        public List<ImageSource> getSources() {
            return sources;
        }

        /**
         * Set data item of field {@code string description}
         */
        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Set data item of field {@code ?ImageLauncher launcher}
         */
        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * Set data item of field {@code array[ImageSource] sources}
         */
        @Required
        public Image setSources(List<ImageSource> sources) {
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
        @DefaultValue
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
}
