package com.xiaomi.ai.api;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

public class Template {

    public static class PersonMeta {
        @Required private String meta_key;
        @Required private String meta_value;

        public PersonMeta() {}
        /**
         * Key comes before value. Both are String, so a swapped call still compiles.
         */
        public PersonMeta(String metaKey, String metaValue) {
            this.meta_key = metaKey;
            this.meta_value = metaValue;
        }

        @Required
        public String getMetaKey() { return meta_key; }
        @Required
        public PersonMeta setMetaKey(String key) { meta_key = key; return this; }
        @Required
        public String getMetaValue() { return meta_value; }
        @Required
        public PersonMeta setMetaValue(String value) { meta_value = value; return this; }
    }

    public static class Image {
        @Required private String description;
        @Required private List<ImageSource> sources;
        private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.EMPTY;

        public Image() {
        }

        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            // The list is kept by reference, so changes the caller makes to it later show through
            // getSources.
            this.sources = sources;
        }

        @Required
        public String getDescription() {
            return this.description;
        }

        /**
         * Returns the stored Optional itself, which is empty until setLauncher has run.
         */
        public Optional<ImageLauncher> getLauncher() {
            return this.launcher;
        }

        @Required
        public List<ImageSource> getSources() {
            return this.sources;
        }

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        public Image setLauncher(ImageLauncher launcher) {
            // This is the only way to fill launcher. There is no matching call to clear it again.
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
    }

    public static class Title {
        @Required private String main_title;
        @Required private String sub_title;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        public Title() {
        }

        /**
         * Both arguments are String, and main comes before sub. Passing them the other way round
         * compiles without complaint.
         */
        public Title(String mainTitle, String subTitle) {
            this.main_title = mainTitle;
            this.sub_title = subTitle;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public String getMainTitle() {
            return this.main_title;
        }

        @Required
        public String getSubTitle() {
            return this.sub_title;
        }

        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public Title setMainTitle(String mainTitle) {
            this.main_title = mainTitle;
            return this;
        }

        @Required
        public Title setSubTitle(String subTitle) {
            this.sub_title = subTitle;
            return this;
        }
    }

    public static class TTSTextItem {
        @Required private String text;
        @Required private Title title;

        public TTSTextItem() {
        }

        /**
         * The title comes first and the text second, the reverse of the field declaration order.
         */
        public TTSTextItem(Title title, String text) {
            this.title = title;
            this.text = text;
        }

        @Required
        public String getText() {
            return this.text;
        }

        @Required
        public Title getTitle() {
            return this.title;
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
     * There is only the implicit no-arg constructor. A new instance has both type and duration
     * empty until set.
     */
    public static class DisplayControl {
        private Optional<DisplayControlType> type = (Optional<DisplayControlType>) Optional.EMPTY;
        private Optional<Integer> duration = (Optional<Integer>) Optional.EMPTY;

        public Optional<Integer> getDuration() {
            return this.duration;
        }

        public Optional<DisplayControlType> getType() {
            return this.type;
        }

        /**
         * The int is boxed into an Optional<Integer>. A primitive argument cannot be null, so a
         * value is always passed.
         */
        public DisplayControl setDuration(int duration) {
            this.duration = Optional.of(duration);
            return this;
        }

        public DisplayControl setType(DisplayControlType type) {
            this.type = Optional.of(type);
            return this;
        }
    }

    /**
     * background_color is optional, but dark_mode is a required primitive, so every instance
     * carries a dark_mode value.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = (Optional<BackgroundColor>) Optional.EMPTY;
        @Required private boolean dark_mode;

        public CustomBackground() {
        }

        public CustomBackground(boolean darkMode) {
            this.dark_mode = darkMode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return this.background_color;
        }

        @Required
        public boolean isDarkMode() {
            return this.dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.of(backgroundColor);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            this.dark_mode = darkMode;
            return this;
        }
    }

    public enum SearchHitLevel {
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
            return id;
        }
    }

    public enum PlayInfoType {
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
            return id;
        }
    }

    public enum PlayInfoItemDisplayType {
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
            return id;
        }
    }

    public static class Pronunciation {
        @Required private List<String> text;
        private Optional<String> url = (Optional<String>) Optional.EMPTY;

        public Pronunciation() {
        }

        /**
         * Only text is required. url stays empty unless setUrl is called.
         */
        public Pronunciation(List<String> text) {
            this.text = text;
        }

        @Required
        public List<String> getText() {
            return text;
        }

        public Optional<String> getUrl() {
            return url;
        }

        @Required
        public Pronunciation setText(List<String> text) {
            this.text = text;
            return this;
        }

        public Pronunciation setUrl(String url) {
            this.url = Optional.of(url);
            return this;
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

    public static class PredictRate {
        @Required private double home_win;
        @Required private double away_win;
        private Optional<Double> draw = (Optional<Double>) Optional.EMPTY;

        /**
         * home_win and away_win are primitives, so an unset value reads as 0.0, the same as a real
         * rate of 0.0. Only draw can be genuinely absent.
         */
        public PredictRate() {
        }

        public PredictRate(double homeWin, double awayWin) {
            this.home_win = homeWin;
            this.away_win = awayWin;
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
        public PredictRate setAwayWin(double awayWin) {
            this.away_win = awayWin;
            return this;
        }

        public PredictRate setDraw(double draw) {
            this.draw = Optional.of(draw);
            return this;
        }

        @Required
        public PredictRate setHomeWin(double homeWin) {
            this.home_win = homeWin;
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

}
