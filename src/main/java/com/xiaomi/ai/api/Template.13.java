package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotations.DefaultValue;

import java.util.List;
import json.JsonObject2;

public class Template {

    /**
     * Ids do not follow ordinals. UNKNOWN has ordinal 0 but id -1, H5 has ordinal 1 and id 0, and
     * RN has ordinal 2 and id 1. Use getId(), not ordinal(), wherever the number matters.
     */
    public enum RefreshCardType {
        @DefaultValue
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
        private JsonObject2 param;
        private Optional<RefreshCardType> type = Optional.EMPTY;
        private Optional<H5PageExtraData> extra_data = Optional.EMPTY;
        private Optional<String> load_url = Optional.EMPTY;

        /**
         * Leaves param_type and param null. Only the two-argument constructor fills both required
         * fields in one step.
         */
        public H5RefreshCard() {
        }

        public H5RefreshCard(H5ParamType param_type, JsonObject2 param) {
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
        public JsonObject2 getParam() {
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
        public H5RefreshCard setParam(JsonObject2 param2) {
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
     * Every field is optional, so a new instance holds three EMPTY values and needs no
     * constructor.
     */
    public static class H5PageExtraData {
        private Optional<String> query = Optional.EMPTY;
        private Optional<String> text = Optional.EMPTY;
        private Optional<String> to_speak = Optional.EMPTY;

        public Optional<String> getQuery() {
            return this.query;
        }

        public Optional<String> getText() {
            return this.text;
        }

        public Optional<String> getToSpeak() {
            return this.to_speak;
        }

        public H5PageExtraData setQuery(String query2) {
            this.query = Optional.ofNullable(query2);
            return this;
        }

        public H5PageExtraData setText(String text2) {
            this.text = Optional.ofNullable(text2);
            return this;
        }

        public H5PageExtraData setToSpeak(String to_speak2) {
            this.to_speak = Optional.ofNullable(to_speak2);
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
        @DefaultValue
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

    public enum HomeOperateResult {
        @DefaultValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1);

        private int id;

        HomeOperateResult(int id2) {
            this.id = id2;
        }

        public int getId() {
            return this.id;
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

    /**
     * sources and description are both required. Only launcher is optional.
     */
    public static class Image {
        @Required
        private List<ImageSource> sources;
        @Required
        private String description;
        private Optional<ImageLauncher> launcher = Optional.EMPTY;

        public Image() {
        }

        /**
         * description comes first, the reverse of the field order. Because String and List differ,
         * a swapped call does not compile.
         */
        public Image(String description2, List<ImageSource> sources2) {
            this.description = description2;
            this.sources = sources2;
        }

        @Required
        public String getDescription() {
            return this.description;
        }

        public Optional<ImageLauncher> getLauncher() {
            return this.launcher;
        }

        @Required
        public List<ImageSource> getSources() {
            return this.sources;
        }

        @Required
        public Image setDescription(String description2) {
            this.description = description2;
            return this;
        }

        public Image setLauncher(ImageLauncher launcher2) {
            this.launcher = Optional.ofNullable(launcher2);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources2) {
            this.sources = sources2;
            return this;
        }
    }

    public static class Title {
        @Required
        private String main_title;
        @Required
        private String sub_title;
        private Optional<Launcher> launcher = Optional.EMPTY;

        public Title() {
        }

        /**
         * Both arguments are Strings, so swapping main and sub titles still compiles. The main
         * title must come first.
         */
        public Title(String main_title2, String sub_title2) {
            this.main_title = main_title2;
            this.sub_title = sub_title2;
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

        public Title setLauncher(Launcher launcher2) {
            this.launcher = Optional.ofNullable(launcher2);
            return this;
        }

        @Required
        public Title setMainTitle(String main_title2) {
            this.main_title = main_title2;
            return this;
        }

        @Required
        public Title setSubTitle(String sub_title2) {
            this.sub_title = sub_title2;
            return this;
        }
    }

    public static class CustomBackground {
        /**
         * A primitive, so a CustomBackground built with the no-arg constructor has dark_mode
         * false.
         */
        @Required
        private boolean dark_mode;
        private Optional<BackgroundColor> background_color = Optional.EMPTY;

        public CustomBackground() {
        }

        public CustomBackground(boolean dark_mode2) {
            this.dark_mode = dark_mode2;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return this.background_color;
        }

        @Required
        public boolean isDarkMode() {
            return this.dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor background_color2) {
            this.background_color = Optional.ofNullable(background_color2);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode2) {
            this.dark_mode = dark_mode2;
            return this;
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
        private Optional<JsonObject2> params = Optional.EMPTY;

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

        public Optional<JsonObject2> getParams() {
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
         * Keeps the given JsonObject2 reference itself. Changes made to that object after the call
         * show through getParams().
         */
        public ImageAndroidIntent setParams(JsonObject2 params2) {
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
}
