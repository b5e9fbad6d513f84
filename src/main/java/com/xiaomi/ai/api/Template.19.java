package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

/**
 * Holds the nested types of the Template namespace. Only Attachment and Application implement
 * InstructionPayload and carry a NamespaceName. The rest are value types nested inside them.
 */
public class Template {

	/**
	 * Optional members default to EMPTY, so getLauncher never returns null on a new instance.
	 * Required members stay null after the no-arg constructor until their setters run.
	 */
	public static class Image {
		
		@Required
		private List<ImageSource> sources;
		
		@Required
		private String description;
		
		/**
		 * Uses ImageLauncher, a different type from the Launcher used by AdsAttachment and
		 * AudioInfo.
		 */
		private Optional<ImageLauncher> launcher = Optional.EMPTY;
		
		public Image() {
		}
		
		/**
		 * The list is stored as passed, not copied. Later changes the caller makes to it show
		 * through getSources, and the getter hands out the same reference.
		 */
		public Image(String description, List<ImageSource> sources) {
			this.description = description;
			this.sources = sources;
		}
		
		@Required
		public String getDescription() {
			return description;
		}
		
		@Required
		public Image setDescription(String description) {
			this.description = description;
			return this;
		}

		@Required
		public List<ImageSource> getSources() {
			return sources;
		}

		@Required
		public Image setSources(List<ImageSource> sources) {
			this.sources = sources;
			return this;
		}

		public Optional<ImageLauncher> getLauncher() {
			return launcher;
		}

		public Image setLauncher(ImageLauncher launcher) {
			this.launcher = Optional.of(launcher);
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
	 * background_color is optional, but dark_mode always has a value because it is a primitive.
	 */
	public static class CustomBackground {
		
		private Optional<BackgroundColor> background_color = Optional.EMPTY;

		/**
		 * A primitive, so the no-arg constructor leaves it false, not unset. A missing value
		 * cannot be told apart from an explicit false.
		 */
		@Required
		private boolean dark_mode;
		
		public CustomBackground() {
		}
		
		public CustomBackground(boolean darkMode) {
			this.dark_mode = darkMode;
		}
		
		public Optional<BackgroundColor> getBackgroundColor() {
			return background_color;
		}
		
		public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
			this.background_color = Optional.of(backgroundColor);
			return this;
		}
		
		@Required
		public boolean isDarkMode() {
			return dark_mode;
		}
		
		@Required
		public CustomBackground setDarkMode(boolean darkMode) {
			this.dark_mode = darkMode;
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
		@DefaultValue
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
		@DefaultValue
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

	public static class ArithRecord {
		private Optional<String> expression;
		private Optional<String> result_unit;
		private Optional<String> approximate_value;
		private Optional<String> value;

		/**
		 * All four fields start empty, so every getter returns a non-null Optional until the
		 * matching setter is called.
		 */
		public ArithRecord() {
			expression = Optional.EMPTY;
			result_unit = Optional.EMPTY;
			approximate_value = Optional.EMPTY;
			value = Optional.EMPTY;
		}

		public Optional<String> getApproximateValue() {
			return approximate_value;
		}

		public Optional<String> getExpression() {
			return expression;
		}

		public Optional<String> getResultUnit() {
			return result_unit;
		}

		public Optional<String> getValue() {
			return value;
		}

		public ArithRecord setApproximateValue(String value) {
			this.approximate_value = Optional.of(value);
			return this;
		}

		public ArithRecord setExpression(String value) {
			this.expression = Optional.of(value);
			return this;
		}

		public ArithRecord setResultUnit(String value) {
			this.result_unit = Optional.of(value);
			return this;
		}

		public ArithRecord setValue(String value) {
			this.value = Optional.of(value);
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
	 * version_name is optional and independent of the numeric bounds.
	 */
	public static class AppVersion {

		private Optional<String> version_name = Optional.EMPTY;

		/**
		 * Both bounds are primitive and read as 0 after the no-arg constructor. They are stored as
		 * given; no ordering between min and latest is checked here.
		 */
		@Required
		private int min;

		@Required
		private int latest;

		public AppVersion() {
		}

		public AppVersion(int min, int latest) {
			this.min = min;
			this.latest = latest;
		}

		@Required
		public int getLatest() {
			return latest;
		}

		@Required
		public int getMin() {
			return min;
		}

		public Optional<String> getVersionName() {
			return version_name;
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
			this.version_name = Optional.of(versionName);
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
}
