package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;
import json.JsonObject2;

/**
 * Template holds no state of its own. It only groups the nested payload types and enums, and each
 * setter returns this so calls can be chained.
 */
public class Template {

  public static class Image {

    /**
     * Every optional field starts as the one shared static Optional.empty, cast unchecked to the
     * field's type. Its setter replaces it with Optional.of(value). No method in these classes
     * sets an optional field back to empty, so once set it stays present.
     */
    private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.empty;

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
    public Image setDescription(String str) {
      description = str;
      return this;
    }

    /**
     * This launcher is an ImageLauncher, not the Launcher type the list payloads use.
     */
    public Image setLauncher(ImageLauncher imgLauncher) {
      launcher = Optional.of(imgLauncher);
      return this;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes to that list show through
     * getSources, which hands back the same list.
     */
    @Required
    public Image setSources(List<ImageSource> img) {
      sources = img;
      return this;
    }

  }

  public enum VehicleStatus {
    @DefaultValue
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
    @DefaultValue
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
    @DefaultValue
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

  public static class Cineaste {

    private Optional<String> meta_id = (Optional<String>) Optional.empty;

    @Required
    private String name;
    @Required
    private String id;
    @Required
    private Image avatar;

    public Cineaste() {
    }

    public Cineaste(String name, String id, Image avatar) {
      this.name = name;
      this.id = id;
      this.avatar = avatar;
    }

    @Required
    public Image getAvatar() {
      return avatar;
    }

    @Required
    public String getId() {
      return id;
    }

    public Optional<String> getMetaId() {
      return meta_id;
    }

    @Required
    public String getName() {
      return name;
    }

    @Required
    public Cineaste setAvatar(Image avatar) {
      this.avatar = avatar;
      return this;
    }

    @Required
    public Cineaste setId(String id) {
      this.id = id;
      return this;
    }

    public Cineaste setMetaId(String metaId) {
      meta_id = Optional.of(metaId);
      return this;
    }

    @Required
    public Cineaste setName(String name) {
      this.name = name;
      return this;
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
     * meta is stored as the given JsonObject2 reference and returned as is by getMeta.
     */
    @Required
    private JsonObject2 meta;
    @Required
    private String category;

    public CardMemoryItem() {
    }

    public CardMemoryItem(JsonObject2 meta, String category) {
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
    public JsonObject2 getMeta() {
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
    public CardMemoryItem setMeta(JsonObject2 meta) {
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
}
