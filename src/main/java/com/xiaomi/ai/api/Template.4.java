package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

import data.ContextHolder;

/**
 * Template payloads and their parts. Optional fields start as the shared Optional.EMPTY and become
 * present once their setter is called, and no setter puts them back to empty. Required fields have
 * no default, so objects from a no-argument constructor hold null in them until set. Every setter
 * returns this so calls can be chained.
 */
public class Template {

	/**
	 * 标题
	 */
	public static class Title {
		/**
		 * The unchecked cast only adapts the one shared EMPTY instance to this field's type. Every
		 * empty field in these classes refers to that same object.
		 */
		private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;		// Launcher
		@Required
		private String main_title;			// String，主标题
		@Required
		private String sub_title;			// String， 副标题

		public Title() {}

		/**
		 * Fills both required titles; launcher stays empty.
		 */
		public Title(String mainTitle, String subTitle) {
			main_title = mainTitle;
			sub_title = subTitle;
		}

		@Required
		public String getMainTitle() {
			return main_title;
		}

		@Required
		public Title setMainTitle(String mainTitle) {
			main_title = mainTitle;
			return this;
		}

		@Required
		public String getSubTitle() {
			return sub_title;
		}

		@Required
		public Title setSubTitle(String subTitle) {
			sub_title = subTitle;
			return this;
		}

		public Optional<Launcher> getLauncher() {
			return launcher;
		}

		public Title setLauncher(Launcher launcher) {
			this.launcher = Optional.of(launcher);
			return this;
		}
	}

	/**
	 * 自定义背景属性
	 */
	public static class CustomBackground {
		/**
		 * Absent until setBackgroundColor is called, whereas dark_mode always has a value.
		 */
		private Optional<BackgroundColor> background_color = (Optional<BackgroundColor>) Optional.EMPTY;
		/**
		 * dark_mode is a primitive, so an instance from the no-argument constructor already
		 * reports false even though the field is marked required.
		 */
		@Required
		private boolean dark_mode;

		public CustomBackground() {}

		public CustomBackground(boolean darkMode) {
			dark_mode = darkMode;
		}

		@Required
		public boolean isDarkMode() {
			return dark_mode;
		}

		@Required
		public CustomBackground setDarkMode(boolean darkMode) {
			dark_mode = darkMode;
			return this;
		}

		public Optional<BackgroundColor> getBackgroundColor() {
			return background_color;
		}

		public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
			this.background_color = Optional.of(backgroundColor);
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
		@DefaultValue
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

	/**
	 * Only name is required; identifier stays empty until setIdentifier is called.
	 */
	public static class LocalTarget {
		private Optional<String> identifier = (Optional<String>) Optional.EMPTY;
		@Required
		private String name;

		public LocalTarget() {}

		public LocalTarget(String name) {
			this.name = name;
		}

		public Optional<String> getIdentifier() {
			return identifier;
		}

		@Required
		public String getName() {
			return name;
		}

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
	 * description and sources are required. launcher is an ImageLauncher, a different type from
	 * the Launcher used by Title and the panels.
	 */
	public static class Image {
		private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.EMPTY;
		@Required
		private String description;
		@Required
		private List<ImageSource> sources;

		public Image() {}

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
		@DefaultValue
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
		private Optional<ContextHolder> operations = (Optional<ContextHolder>) Optional.EMPTY;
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

		public StreamImageItem setOperations(ContextHolder holder) {
			operations = Optional.of(holder);
			return this;
		}

		public Optional<ContextHolder> getOperations() {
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

}
