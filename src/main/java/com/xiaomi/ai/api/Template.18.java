package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

/**
 * Template模板API
 */
public class Template {

    /**
     * 图片信息
     */
    public static class Image {

        @Required
        private String description;

        /**
         * Optional fields start as Optional.EMPTY rather than null, so the getter returns EMPTY
         * until the setter runs. No method here sets an Optional back to EMPTY once it holds a
         * value.
         */
        private Optional<ImageLauncher> launcher = Optional.EMPTY;

        @Required
        private List<ImageSource> sources;

        public Image() {

        }

        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            // Keeps the caller's list itself, not a copy, so later changes to that list show up
            // through getSources.
            this.sources = sources;
        }

        /**
         * 图片描述
         */
        @Required
        public String getDescription() {
            return description;
        }

        /**
         * 图片点击启动对象
         */
        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        /**
         * 图片信息源
         */
        @Required
        public List<ImageSource> getSources() {
            // Returns the stored list directly; changes made through it affect this Image.
            return sources;
        }

        /**
         * 图片描述
         */
        @Required
        public Image setDescription(String description) {
            this.description = description;
            // Setters return this so calls can be chained, for example new
            // Image().setDescription(d).setSources(s).
            return this;
        }

        /**
         * Wraps the value in an Optional; calling it again replaces the earlier launcher rather
         * than adding a second one.
         */
        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * 图片信息源
         */
        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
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
        @DefaultValue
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
        @DefaultValue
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
     * 背景定制对象
     */
    public static class CustomBackground {

        /**
         * 色值对象
         */
        private Optional<BackgroundColor> background_color = Optional.EMPTY;

        /**
         * 是否是夜模式
         */
        @Required
        private boolean dark_mode;

        /**
         * The no-argument constructor leaves dark_mode false, so a background built this way is in
         * day mode even though the field is marked required.
         */
        public CustomBackground() {

        }

        public CustomBackground(boolean darkMode) {
            dark_mode = darkMode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        /**
         * 是否是夜模式
         */
        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.of(backgroundColor);
            return this;
        }

        /**
         * 是否是夜模式
         */
        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            dark_mode = darkMode;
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
        @DefaultValue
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
     * 确认的消息类别
     */
    public enum ConfirmCategory {
        /**
         * 未知值，作为默认值
         */
        @DefaultValue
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
}
