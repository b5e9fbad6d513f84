package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;
import json.JsonObject2;

/**
 * Holds the data types for template payloads. Classes marked with NamespaceName implement
 * InstructionPayload; the others are parts nested inside them. Every setter returns this, so calls
 * can be chained.
 */
public class Template {

    public static class Image {
        @Required
        private String description;

        @Required
        private List<ImageSource> sources;

        /**
         * Optional fields start as the shared EMPTY instance, not null. The cast only changes the
         * static type; generics are erased, so nothing is checked at runtime.
         */
        private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.EMPTY;

        /**
         * The no-argument constructor leaves the Required fields null, so description and sources
         * must be set before the object is complete.
         */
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
            // Setters of optional fields wrap the argument with Optional.ofNull instead of storing
            // it directly, so the field keeps its Optional type.
            this.launcher = Optional.ofNull(launcher);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            // The list is stored by reference, not copied, and getSources returns that same list.
            // Changes the caller makes to it later show through this object.
            this.sources = sources;
            return this;
        }
    }

    public static class Title {
        @Required
        private String main_title;

        @Required
        private String sub_title;

        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        public Title() {

        }

        /**
         * Both arguments are Strings, so swapping the main and sub titles compiles without any
         * warning.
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

        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNull(launcher);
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
     * common background structure
     */
    public static class CustomBackground {
        /**
         * use dark background or bright background
         */
        @Required
        private boolean dark_mode;
        /**
         * use background color
         */
        private Optional<BackgroundColor> background_color = (Optional<BackgroundColor>) Optional.EMPTY;

        public CustomBackground() {

        }

        /**
         * dark_mode is a primitive, so the no-argument constructor leaves it false. An unset value
         * cannot be told apart from an explicit false.
         */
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
            this.background_color = Optional.ofNull(backgroundColor);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            this.dark_mode = darkMode;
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
        @DefaultValue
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
        @DefaultValue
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
        @DefaultValue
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
        @DefaultValue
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

        private Optional<JsonObject2> log = (Optional<JsonObject2>) Optional.EMPTY;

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

        public Optional<JsonObject2> getLog() {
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

        public VideoItem setLog(JsonObject2 log) {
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
}
