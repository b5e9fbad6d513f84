/*
 * Defines the data carried in the station namespace: a ShowSearchPage instruction with a required
 * page type and optional search results, StationCard entries that group station info under a
 * package name, two id-bearing enums, and a DisplayDetails event keyed by a required id. Optional
 * fields in each class start as Optional.EMPTY, so an unset field reads as empty rather than null.
 * Setters wrap values with Optional.of and return this, so calls can be chained. Required fields
 * are filled only by the one-argument constructor or their setter.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.util.List;

public class Station {
  @NamespaceName(name = "ShowSearchPage", namespace = "station")
  public static class ShowSearchPage implements InstructionPayload {
    /**
     * Only this field lacks a default; it stays null after the no-arg constructor until
     * setPageType is called.
     */
    @Required private FullScreenTemplate.StationPageType page_type;
    private Optional<FullScreenTemplate.StationResourceType> resource_type;
    private Optional<StationResponseType> response_type;
    private Optional<FullScreenTemplate.StationAlbumChapter> chapter;
    private Optional<List<StationCard>> station_card_list;
    private Optional<List<Template.AppEntity>> apps;
    private Optional<StationMatchLevel> match_level;
    private Optional<Template.Image> skill_icon;

    public ShowSearchPage() {
      this.skill_icon = Optional.EMPTY;
      this.resource_type = Optional.EMPTY;
      this.response_type = Optional.EMPTY;
      this.chapter = Optional.EMPTY;
      this.station_card_list = Optional.EMPTY;
      this.apps = Optional.EMPTY;
      this.match_level = Optional.EMPTY;
    }

    /**
     * Repeats the same seven empty defaults as the no-arg constructor; a new optional field must
     * be added to both lists, or it starts null on one path.
     */
    public ShowSearchPage(FullScreenTemplate.StationPageType pageType) {
      this.skill_icon = Optional.EMPTY;
      this.resource_type = Optional.EMPTY;
      this.response_type = Optional.EMPTY;
      this.chapter = Optional.EMPTY;
      this.station_card_list = Optional.EMPTY;
      this.apps = Optional.EMPTY;
      this.match_level = Optional.EMPTY;
      this.page_type = pageType;
    }

    @Required
    public FullScreenTemplate.StationPageType getPageType() {
      return this.page_type;
    }

    @Required
    public ShowSearchPage setPageType(FullScreenTemplate.StationPageType pageType) {
      this.page_type = pageType;
      return this;
    }

    public Optional<FullScreenTemplate.StationResourceType> getResourceType() {
      return this.resource_type;
    }

    /**
     * There is no setter that puts a field back to Optional.EMPTY; once set, a value can only be
     * replaced.
     */
    public ShowSearchPage setResourceType(FullScreenTemplate.StationResourceType resourceType) {
      this.resource_type = Optional.of(resourceType);
      return this;
    }

    public Optional<StationResponseType> getResponseType() {
      return this.response_type;
    }

    public ShowSearchPage setResponseType(StationResponseType responseType) {
      this.response_type = Optional.of(responseType);
      return this;
    }

    public Optional<FullScreenTemplate.StationAlbumChapter> getChapter() {
      return this.chapter;
    }

    public ShowSearchPage setChapter(FullScreenTemplate.StationAlbumChapter chapter) {
      this.chapter = Optional.of(chapter);
      return this;
    }

    public Optional<List<StationCard>> getStationCardList() {
      return this.station_card_list;
    }

    public ShowSearchPage setStationCardList(List<StationCard> stationCardList) {
      this.station_card_list = Optional.of(stationCardList);
      return this;
    }

    public Optional<List<Template.AppEntity>> getApps() {
      return this.apps;
    }

    public ShowSearchPage setApps(List<Template.AppEntity> apps) {
      this.apps = Optional.of(apps);
      return this;
    }

    public Optional<StationMatchLevel> getMatchLevel() {
      return this.match_level;
    }

    public ShowSearchPage setMatchLevel(StationMatchLevel matchLevel) {
      this.match_level = Optional.of(matchLevel);
      return this;
    }

    public Optional<Template.Image> getSkillIcon() {
      return this.skill_icon;
    }

    public ShowSearchPage setSkillIcon(Template.Image skillIcon) {
      this.skill_icon = Optional.of(skillIcon);
      return this;
    }
  }

  public static class StationCard {
    @Required private String cp_package_name;
    /**
     * Initialized at its declaration, unlike ShowSearchPage, so both constructors below start with
     * an empty list holder without repeating the assignment.
     */
    private Optional<List<FullScreenTemplate.StationInfo>> station_info_list = Optional.EMPTY;

    public StationCard() {
    }

    public StationCard(String cpPackageName) {
      this.cp_package_name = cpPackageName;
    }

    @Required
    public String getCpPackageName() {
      return this.cp_package_name;
    }

    @Required
    public StationCard setCpPackageName(String cpPackageName) {
      this.cp_package_name = cpPackageName;
      return this;
    }

    public Optional<List<FullScreenTemplate.StationInfo>> getStationInfoList() {
      return this.station_info_list;
    }

    public StationCard setStationInfoList(List<FullScreenTemplate.StationInfo> stationInfoList) {
      this.station_info_list = Optional.of(stationInfoList);
      return this;
    }
  }

  public enum StationResponseType {
    /**
     * With Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled, an unrecognized name
     * deserializes to UNKNOWN; its id of -1 sits outside the 0-based ids of the real constants.
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1),
    SEARCH_LIST(0),
    SINGLE_CLICK(1);

    /**
     * A fixed code per constant, separate from ordinal(): SINGLE_CLICK.getId() returns 1 while its
     * ordinal is 2, because UNKNOWN comes first.
     */
    private int id;

    StationResponseType(int id) {
      this.id = id;
    }

    public int getId() {
      return this.id;
    }
  }

  public enum StationMatchLevel {
    /**
     * Same fallback as StationResponseType: unknown names map to UNKNOWN with id -1 when that
     * Jackson feature is on.
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1),
    ACCURATE(0),
    RECOMMEND(1);

    /**
     * ACCURATE.getId() returns 0 and RECOMMEND.getId() returns 1, each one less than its ordinal.
     */
    private int id;

    StationMatchLevel(int id) {
      this.id = id;
    }

    public int getId() {
      return this.id;
    }
  }

  /**
   * An EventPayload, unlike ShowSearchPage, and its namespace is the capitalized "Station".
   */
  @NamespaceName(name = "DisplayDetails", namespace = "Station")
  public static class DisplayDetails implements EventPayload {
    @Required private String id;
    private Optional<Integer> offset;
    private Optional<Integer> version;
    private Optional<String> ref;
    private Optional<String> cp;

    /**
     * Leaves id null until setId; all four optional fields start empty.
     */
    public DisplayDetails() {
      this.offset = Optional.EMPTY;
      this.version = Optional.EMPTY;
      this.ref = Optional.EMPTY;
      this.cp = Optional.EMPTY;
    }

    public DisplayDetails(String id) {
      this.offset = Optional.EMPTY;
      this.version = Optional.EMPTY;
      this.ref = Optional.EMPTY;
      this.cp = Optional.EMPTY;
      this.id = id;
    }

    @Required
    public String getId() {
      return this.id;
    }

    @Required
    public DisplayDetails setId(String id) {
      this.id = id;
      return this;
    }

    public Optional<Integer> getOffset() {
      return this.offset;
    }

    /**
     * Takes a primitive int and boxes it, so setOffset(0) stores Optional.of(0), which is distinct
     * from an unset EMPTY offset.
     */
    public DisplayDetails setOffset(int offset) {
      this.offset = Optional.of(offset);
      return this;
    }

    public Optional<Integer> getVersion() {
      return this.version;
    }

    /**
     * Same boxing as setOffset: version 0 counts as present.
     */
    public DisplayDetails setVersion(int version) {
      this.version = Optional.of(version);
      return this;
    }

    public Optional<String> getRef() {
      return this.ref;
    }

    public DisplayDetails setRef(String ref) {
      this.ref = Optional.of(ref);
      return this;
    }

    public Optional<String> getCp() {
      return this.cp;
    }

    public DisplayDetails setCp(String cp) {
      this.cp = Optional.of(cp);
      return this;
    }
  }
}
