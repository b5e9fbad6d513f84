package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

import instruction.InstructionList;

/**
 * Container for template payloads and their parts. Required fields are plain references, and
 * optional ones are Optional fields that start EMPTY. Once an Optional is set, no setter in this
 * file can return it to EMPTY. Every setter returns this so that calls can be chained.
 */
public class Template {

    /**
     * A heading with two required strings and an optional launcher.
     */
    public static class Title {
    
        private Optional<Launcher> launcher;
    
        @Required
        private String main_title;
    
        @Required
        private String sub_title;


        /**
         * The required title strings stay null until set, and only the launcher gets a non-null
         * starting value.
         */
        public Title() {
            // The shared EMPTY constant needs an unchecked cast to the field's element type. The
            // same cast appears in every constructor in this file.
            this.launcher = (Optional<Launcher>) Optional.EMPTY;
        }


        public Title(String main_title, String sub_title) {
            this.launcher = (Optional<Launcher>) Optional.EMPTY;
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        @Required
        public String getMainTitle() {
            return main_title;
        }


        @Required
        public String getSubTitle() {
            return sub_title;
        }


        public Optional<Launcher> getLauncher() {
            return launcher;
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


        /**
         * Wraps the argument as present. From then on getLauncher reports it for the life of the
         * object.
         */
        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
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

    /**
     * description and sources are required, while the launcher is optional.
     */
    public static class Image {
    
        @Required
        private String description;
    
        private Optional<ImageLauncher> launcher;
    
        @Required
        private List<ImageSource> sources;


        /**
         * description and sources stay null until set.
         */
        public Image() {
            this.launcher = (Optional<ImageLauncher>) Optional.EMPTY;
        }


        /**
         * Stores the list reference that is passed in, not a copy, so the caller and this image
         * share one list.
         */
        public Image(String description, List<ImageSource> sources) {
            this.launcher = (Optional<ImageLauncher>) Optional.EMPTY;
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
     * Background settings, where only the color can be absent.
     */
    public static class CustomBackground {
    
        private Optional<BackgroundColor> background_color;
    
        /**
         * This is a primitive, so it reads false from construction on. An instance built with the
         * no-arg constructor reports light mode rather than an unset value. Only the Optional
         * fields can express absence.
         */
        @Required
        private boolean dark_mode;


        /**
         * dark_mode is left at false here, which cannot be told apart from an explicit false.
         */
        public CustomBackground() {
            this.background_color = (Optional<BackgroundColor>) Optional.EMPTY;
        }


        public CustomBackground(boolean dark_mode) {
            this.background_color = (Optional<BackgroundColor>) Optional.EMPTY;
            this.dark_mode = dark_mode;
        }


        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }


        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }


        public CustomBackground setBackgroundColor(BackgroundColor background_color) {
            this.background_color = Optional.of(background_color);
            return this;
        }


        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }  
    }

    public enum ListsType {
  
        /**
         * UNKNOWN is the annotated default and uses -1, so it cannot clash with the real ids,
         * which count up from 0.
         */
        @DefaultValue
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
        @DefaultValue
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
        @DefaultValue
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
        @DefaultValue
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
     * A name is required, and the identifier is optional.
     */
    public static class LocalTarget {
  
        @Required
        private String name;
    
        private Optional<String> identifier;


        public LocalTarget() {
            this.identifier = (Optional<String>) Optional.EMPTY;
        }


        public LocalTarget(String name) {
            this.identifier = (Optional<String>) Optional.EMPTY;
            this.name = name;
        }


        public Optional<String> getIdentifier() {
            return identifier;
        }


        @Required
        public String getName() {
            return name;
        }


        public Template.LocalTarget setIdentifier(String identifier) {
            this.identifier = Optional.of(identifier);
            return this;
        }


        @Required
        public Template.LocalTarget setName(String name) {
            this.name = name;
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
    
        private Optional<InstructionList> instructions;
    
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
            this.instructions = (Optional<InstructionList>) Optional.EMPTY;
            this.event = (Optional<Template.EventRequestInfo>) Optional.EMPTY;
        }


        public Optional<Template.EventRequestInfo> getEvent() {
            return event;
        }


        public Optional<Common.GeneralQuickAppInfo> getGeneralQuickApp() {
            return general_quick_app;
        }


        public Optional<InstructionList> getInstructions() {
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
        public Launcher setInstructions(InstructionList instructions) {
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
}
