package com.xiaomi.ai.api;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

public class Template {
    // 图片
    public static class Image {
        /**
         * 图片描述
         */
        @Required
        private String description;
        /**
         * 图片点击后的Launcher
         */
        private Optional<ImageLauncher> launcher = Optional.EMPTY;
        /**
         * 图片资源列表，ImageSource
         */
        @Required
        private List<ImageSource> sources;

        public Image() {
        }

        /**
         * Stores the list reference with no copy. Changes the caller makes to the list afterwards
         * show up in getSources.
         */
        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        /**
         * 获取图片描述
         *
         * @return description 图片描述
         */
        @Required
        public String getDescription() {
            return description;
        }

        /**
         * 获取图片点击后的Launcher
         *
         * @return launcher 图片点击后的Launcher
         */
        public Optional<ImageLauncher> getLauncher() {
            // Never null for an object built here. The field starts as Optional.EMPTY and only
            // setLauncher assigns it.
            return launcher;
        }

        /**
         * 获取图片资源列表，ImageSource
         *
         * @return sources 图片资源列表，ImageSource
         */
        @Required
        public List<ImageSource> getSources() {
            return sources;
        }

        /**
         * 图片描述
         *
         * @param description 图片描述
         * @return 当前对象
         */
        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * 图片点击后的Launcher
         *
         * @param launcher 图片点击后的Launcher
         * @return 当前对象
         */
        public Image setLauncher(ImageLauncher launcher) {
            // Once this runs, getLauncher reports a launcher, and no setter clears it back to
            // Optional.EMPTY.
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * 图片资源列表，ImageSource
         *
         * @param sources 图片资源列表，ImageSource
         * @return 当前对象
         */
        @Required
        public Image setSources(List<ImageSource> sources) {
            // Replaces the stored reference. The previous list is neither merged nor copied.
            this.sources = sources;
            return this;
        }
    }

    // 设施可用时间
    public static class FacilityTime {
        /**
         * 图标资源，Image类型
         */
        private Optional<Image> icon = Optional.EMPTY;
        /**
         * 时间描述
         */
        @Required
        private String time;

        public FacilityTime() {
        }

        public FacilityTime(String time) {
            this.time = time;
        }

        /**
         * 获取图标资源，Image类型
         *
         * @return icon 图标资源，Image类型
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * 获取时间描述
         *
         * @return time 时间描述
         */
        @Required
        public String getTime() {
            return time;
        }

        /**
         * 图标资源，Image类型
         *
         * @param icon 图标资源，Image类型
         * @return 当前对象
         */
        public FacilityTime setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * 时间描述
         *
         * @param time 时间描述
         * @return 当前对象
         */
        @Required
        public FacilityTime setTime(String time) {
            this.time = time;
            return this;
        }
    }

    // 设施位置
    public static class FacilityLocation {
        /**
         * 图标资源，Image类型
         */
        private Optional<Image> icon = Optional.EMPTY;
        /**
         * 位置描述
         */
        @Required
        private String location;

        public FacilityLocation() {
        }

        public FacilityLocation(String location) {
            this.location = location;
        }

        /**
         * 获取图标资源，Image类型
         *
         * @return icon 图标资源，Image类型
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * 获取位置描述
         *
         * @return location 位置描述
         */
        @Required
        public String getLocation() {
            return location;
        }

        /**
         * 图标资源，Image类型
         *
         * @param icon 图标资源，Image类型
         * @return 当前对象
         */
        public FacilityLocation setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * 位置描述
         *
         * @param location 位置描述
         * @return 当前对象
         */
        @Required
        public FacilityLocation setLocation(String location) {
            this.location = location;
            return this;
        }
    }

    // 比赛状态
    public enum SportMatchStatus {
        /**
         * 比赛状态UNKNOWN
         */
        @DefaultValue
        UNKNOWN(-1),
        /**
         * 比赛状态未开始
         */
        NOT_STARTED(0),
        /**
         * 比赛状态进行中
         */
        ON_GOING(1),
        /**
         * 比赛状态已完成
         */
        FINISHED(2),
        /**
         * 比赛状态直播中
         */
        IN_LIVE(3),
        /**
         * 比赛状态直播异常
         */
        LIVE_EXCEPTION(4);

        /**
         * The id is set once per constant by the constructor and is separate from ordinal().
         * UNKNOWN has ordinal 0 but id -1, and NOT_STARTED has ordinal 1 but id 0. For the
         * constants shown, ordinal() is always getId() + 1, but that link breaks if constants are
         * reordered or one is inserted. Code that needs the numeric status should use getId.
         */
        private int id;

        /**
         * The ids run from -1 to 4 with no repeats. Any new constant needs an unused number to
         * keep getId one-to-one with the constants.
         */
        SportMatchStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    // 智能胶囊模板类型
    public enum SmartCapsuleType {
        /**
         * 智能胶囊 -- 类型 -- UNKNOWN
         */
        @DefaultValue
        UNKNOWN(-1),
        /**
         * 智能胶囊 -- 类型 -- LOADING
         */
        LOADING(0),
        /**
         * 智能胶囊 -- 类型 -- COMPLETION
         */
        COMPLETION(1);

        private int id;

        SmartCapsuleType(int id) {
            this.id = id;
        }

        /**
         * Returns the fixed id, for example 1 for COMPLETION, which does not move if constants are
         * reordered.
         */
        public int getId() {
            return id;
        }
    }

    /**
     * 股票模板
     */
    @NamespaceName(name = "Stock", namespace = "Template")
    public static class Stock implements InstructionPayload {
        /**
         * 股票信息
         */
        @Required
        private List<StockDetail> stocks;
        /**
         * 注脚等辅助信息
         */
        private Optional<String> tip = Optional.EMPTY;
        /**
         * 详情页H5 URL
         */
        private Optional<String> h5_url = Optional.EMPTY;
        /**
         * 详情页Android launcher
         */
        private Optional<Launcher> intent = Optional.EMPTY;
        /**
         * 模板小图标，Image类型
         */
        private Optional<Image> skill_icon = Optional.EMPTY;

        public Stock() {
        }

        public Stock(List<StockDetail> stocks) {
            this.stocks = stocks;
        }

        /**
         * 获取详情页H5 URL
         *
         * @return h5_url 详情页H5 URL
         */
        public Optional<String> getH5Url() {
            // The field is h5_url while its accessors are getH5Url and setH5Url. Renaming the
            // field does not rename the accessors, and the reverse is also true.
            return h5_url;
        }

        /**
         * 获取详情页Android launcher
         *
         * @return intent 详情页Android launcher
         */
        public Optional<Launcher> getIntent() {
            return intent;
        }

        /**
         * 获取模板小图标，Image类型
         *
         * @return skill_icon 模板小图标，Image类型
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 获取股票信息
         *
         * @return stocks 股票信息
         */
        @Required
        public List<StockDetail> getStocks() {
            return stocks;
        }

        /**
         * 获取注脚等辅助信息
         *
         * @return tip 注脚等辅助信息
         */
        public Optional<String> getTip() {
            return tip;
        }

        /**
         * 详情页H5 URL
         *
         * @param h5_url 详情页H5 URL
         * @return 当前对象
         */
        public Stock setH5Url(String h5_url) {
            // h5_url and intent are independent fields. Nothing here stops both from being set, or
            // both from being left empty.
            this.h5_url = Optional.of(h5_url);
            return this;
        }

        /**
         * 详情页Android launcher
         *
         * @param intent 详情页Android launcher
         * @return 当前对象
         */
        public Stock setIntent(Launcher intent) {
            this.intent = Optional.of(intent);
            return this;
        }

        /**
         * 模板小图标，Image类型
         *
         * @param skill_icon 模板小图标，Image类型
         * @return 当前对象
         */
        public Stock setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

        /**
         * 股票信息
         *
         * @param stocks 股票信息
         * @return 当前对象
         */
        @Required
        public Stock setStocks(List<StockDetail> stocks) {
            this.stocks = stocks;
            return this;
        }

        /**
         * 注脚等辅助信息
         *
         * @param tip 注脚等辅助信息
         * @return 当前对象
         */
        public Stock setTip(String tip) {
            this.tip = Optional.of(tip);
            return this;
        }
    }

    /**
     * 站台模板
     */
    @NamespaceName(name = "Stations", namespace = "Template")
    public static class Stations implements InstructionPayload {
        /**
         * 专辑信息，StationItem
         */
        @Required
        private List<StationItem> items;
        /**
         * 标题
         */
        private Optional<String> title = Optional.EMPTY;
        /**
         * 模板小图标，Image类型
         */
        private Optional<Image> skill_icon = Optional.EMPTY;

        public Stations() {
        }

        public Stations(List<StationItem> items) {
            this.items = items;
        }

        /**
         * 获取专辑信息，StationItem
         *
         * @return items 专辑信息，StationItem
         */
        @Required
        public List<StationItem> getItems() {
            return items;
        }

        /**
         * 获取模板小图标，Image类型
         *
         * @return skill_icon 模板小图标，Image类型
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 获取标题
         *
         * @return title 标题
         */
        public Optional<String> getTitle() {
            return title;
        }

        /**
         * 专辑信息，StationItem
         *
         * @param items 专辑信息，StationItem
         * @return 当前对象
         */
        @Required
        public Stations setItems(List<StationItem> items) {
            // Stores the list reference as given, so the caller's list and this object share one
            // list.
            this.items = items;
            return this;
        }

        /**
         * 模板小图标，Image类型
         *
         * @param skill_icon 模板小图标，Image类型
         * @return 当前对象
         */
        public Stations setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

        /**
         * 标题
         *
         * @param title 标题
         * @return 当前对象
         */
        public Stations setTitle(String title) {
            this.title = Optional.of(title);
            return this;
        }
    }

    /**
     * 专辑条目
     */
    public static class StationItem {
        private Optional<Image> album_cover = Optional.EMPTY;
        private Optional<String> category = Optional.EMPTY;
        @Required
        private String id;
        @Required
        private String ai_album_id;
        @Required
        private String album_name;
        @Required
        private String origin;
        @Required
        private String chinese_name;
        /**
         * episode_num is a primitive int. An item built with the no-arg constructor reports 0,
         * which cannot be told apart from an explicit 0.
         */
        @Required
        private int episode_num;
        /**
         * payment is a primitive boolean and reads false until set, the same as an explicit false.
         */
        @Required
        private boolean payment;

        public StationItem() {
        }

        public StationItem(String id, String ai_album_id, String album_name, String origin, String chinese_name,
                int episode_num, boolean payment) {
            this.id = id;
            this.ai_album_id = ai_album_id;
            this.album_name = album_name;
            this.origin = origin;
            this.chinese_name = chinese_name;
            this.episode_num = episode_num;
            this.payment = payment;
        }

        @Required
        public String getAiAlbumId() {
            return ai_album_id;
        }

        public Optional<Image> getAlbumCover() {
            return album_cover;
        }

        @Required
        public String getAlbumName() {
            return album_name;
        }

        public Optional<String> getCategory() {
            return category;
        }

        @Required
        public String getChineseName() {
            return chinese_name;
        }

        @Required
        public int getEpisodeNum() {
            return episode_num;
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public String getOrigin() {
            return origin;
        }

        /**
         * The boolean accessor uses the "is" prefix, unlike every other getter in this file.
         */
        @Required
        public boolean isPayment() {
            return payment;
        }

        @Required
        public StationItem setAiAlbumId(String ai_album_id) {
            this.ai_album_id = ai_album_id;
            return this;
        }

        public StationItem setAlbumCover(Image album_cover) {
            this.album_cover = Optional.of(album_cover);
            return this;
        }

        @Required
        public StationItem setAlbumName(String album_name) {
            this.album_name = album_name;
            return this;
        }

        public StationItem setCategory(String category) {
            this.category = Optional.of(category);
            return this;
        }

        @Required
        public StationItem setChineseName(String chinese_name) {
            this.chinese_name = chinese_name;
            return this;
        }

        @Required
        public StationItem setEpisodeNum(int episode_num) {
            this.episode_num = episode_num;
            return this;
        }

        @Required
        public StationItem setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public StationItem setOrigin(String origin) {
            this.origin = origin;
            return this;
        }

        @Required
        public StationItem setPayment(boolean payment) {
            this.payment = payment;
            return this;
        }
    }

    /**
     * 比赛队伍
     */
    public static class SportMatchTeam {
        /**
         * 队伍图片资源，Image类型
         */
        private Optional<Image> image = Optional.EMPTY;
        /**
         * 队伍名字
         */
        @Required
        private String name;
        /**
         * 队伍得分
         */
        private Optional<Integer> score = Optional.EMPTY;

        public SportMatchTeam() {
        }

        public SportMatchTeam(String name) {
            this.name = name;
        }

        /**
         * 获取队伍图片资源，Image类型
         *
         * @return image 队伍图片资源，Image类型
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取队伍名字
         *
         * @return name 队伍名字
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 获取队伍得分
         *
         * @return score 队伍得分
         */
        public Optional<Integer> getScore() {
            return score;
        }

        /**
         * 队伍图片资源，Image类型
         *
         * @param image 队伍图片资源，Image类型
         * @return 当前对象
         */
        public SportMatchTeam setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * 队伍名字
         *
         * @param name 队伍名字
         * @return 当前对象
         */
        @Required
        public SportMatchTeam setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 队伍得分
         *
         * @param score 队伍得分
         * @return 当前对象
         */
        public SportMatchTeam setScore(int score) {
            // The int is boxed to Integer before wrapping. A score of 0 is therefore stored as
            // present, unlike Optional.EMPTY, which means no score was set.
            this.score = Optional.of(score);
            return this;
        }
    }

    /**
     * 比赛时间段
     */
    public static class SportMatchSchedule {
        /**
         * 日期
         */
        @Required
        private String date;
        /**
         * 每个时间的A比赛信息，SportMatchMoment
         */
        @Required
        private List<SportMatchMoment> moments;

        public SportMatchSchedule() {
        }

        /**
         * date is kept as a String without parsing or format check. moments is stored by
         * reference.
         */
        public SportMatchSchedule(String date, List<SportMatchMoment> moments) {
            this.date = date;
            this.moments = moments;
        }

        /**
         * 获取日期
         *
         * @return date 日期
         */
        @Required
        public String getDate() {
            return date;
        }

        /**
         * 获取每个时间的A比赛信息，SportMatchMoment
         *
         * @return moments 每个时间的A比赛信息，SportMatchMoment
         */
        @Required
        public List<SportMatchMoment> getMoments() {
            return moments;
        }

        /**
         * 日期
         *
         * @param date 日期
         * @return 当前对象
         */
        @Required
        public SportMatchSchedule setDate(String date) {
            this.date = date;
            return this;
        }

        /**
         * 每个时间的A比赛信息，SportMatchMoment
         *
         * @param moments 每个时间的A比赛信息，SportMatchMoment
         * @return 当前对象
         */
        @Required
        public SportMatchSchedule setMoments(List<SportMatchMoment> moments) {
            this.moments = moments;
            return this;
        }
    }

    /**
     * 每个时间比赛
     */
    public static class SportMatchMoment {
        /**
         * 开始时间
         */
        @Required
        private String start_time;
        /**
         * 比赛项目小项目的阶段信息
         */
        private Optional<String> sub_event_stage = Optional.EMPTY;
        /**
         * 比赛项目描述，partner name
         */
        private Optional<String> participants = Optional.EMPTY;
        /**
         * 比赛分组信息
         */
        private Optional<String> group = Optional.EMPTY;
        /**
         * 点击图标后的A，Launcher类型
         */
        private Optional<Launcher> launcher = Optional.EMPTY;
        /**
         * 比赛项目队伍信息列表，SportMatchTeam
         */
        private Optional<List<SportMatchTeam>> teams = Optional.EMPTY;
        /**
         * 比赛项目
         */
        @Required
        private String event;
        /**
         * 比赛项目小项目
         */
        @Required
        private String sub_event;
        /**
         * 比赛状态
         */
        @Required
        private SportMatchStatus status;

        public SportMatchMoment() {
        }

        /**
         * The parameter order (startTime, status, event, subEvent) differs from the field
         * declaration order. start_time and sub_event are assigned without "this." because the
         * camelCase parameter names do not clash with the snake_case fields. sub_event_stage,
         * participants, group, launcher and teams stay Optional.EMPTY.
         */
        public SportMatchMoment(String startTime, SportMatchStatus status, String event, String subEvent) {
            start_time = startTime;
            this.status = status;
            this.event = event;
            sub_event = subEvent;
        }

        /**
         * 获取比赛项目
         *
         * @return event 比赛项目
         */
        @Required
        public String getEvent() {
            return event;
        }

        /**
         * 获取比赛分组信息
         *
         * @return group 比赛分组信息
         */
        public Optional<String> getGroup() {
            return group;
        }

        /**
         * 获取点击图标后的A，Launcher类型
         *
         * @return launcher 点击图标后的A，Launcher类型
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 获取比赛项目描述，partner name
         *
         * @return participants 比赛项目描述，partner name
         */
        public Optional<String> getParticipants() {
            return participants;
        }

        /**
         * 获取开始时间
         *
         * @return start_time 开始时间
         */
        @Required
        public String getStartTime() {
            return start_time;
        }

        /**
         * 获取比赛状态
         *
         * @return status 比赛状态
         */
        @Required
        public SportMatchStatus getStatus() {
            // Returns null if the status was never set, which differs from
            // SportMatchStatus.UNKNOWN.
            return status;
        }

        /**
         * 获取比赛项目小项目
         *
         * @return sub_event 比赛项目小项目
         */
        @Required
        public String getSubEvent() {
            return sub_event;
        }

        /**
         * 获取比赛项目小项目的阶段信息
         *
         * @return sub_event_stage 比赛项目小项目的阶段信息
         */
        public Optional<String> getSubEventStage() {
            return sub_event_stage;
        }

        /**
         * 获取比赛项目队伍信息列表，SportMatchTeam
         *
         * @return teams 比赛项目队伍信息列表，SportMatchTeam
         */
        public Optional<List<SportMatchTeam>> getTeams() {
            return teams;
        }

        /**
         * 比赛项目
         *
         * @param event 比赛项目
         * @return 当前对象
         */
        @Required
        public SportMatchMoment setEvent(String event) {
            this.event = event;
            return this;
        }

        /**
         * 比赛分组信息
         *
         * @param group 比赛分组信息
         * @return 当前对象
         */
        public SportMatchMoment setGroup(String group) {
            this.group = Optional.of(group);
            return this;
        }

        /**
         * 点击图标后的A，Launcher类型
         *
         * @param launcher 点击图标后的A，Launcher类型
         * @return 当前对象
         */
        public SportMatchMoment setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * 比赛项目描述，partner name
         *
         * @param participants 比赛项目描述，partner name
         * @return 当前对象
         */
        public SportMatchMoment setParticipants(String participants) {
            this.participants = Optional.of(participants);
            return this;
        }

        /**
         * 开始时间
         *
         * @param start_time 开始时间
         * @return 当前对象
         */
        @Required
        public SportMatchMoment setStartTime(String start_time) {
            this.start_time = start_time;
            return this;
        }

        /**
         * 比赛状态
         *
         * @param status 比赛状态
         * @return 当前对象
         */
        @Required
        public SportMatchMoment setStatus(SportMatchStatus status) {
            // Accepts SportMatchStatus.UNKNOWN as well as the other constants. Passing null here
            // clears the field.
            this.status = status;
            return this;
        }

        /**
         * 比赛项目小项目
         *
         * @param sub_event 比赛项目小项目
         * @return 当前对象
         */
        @Required
        public SportMatchMoment setSubEvent(String sub_event) {
            this.sub_event = sub_event;
            return this;
        }

        /**
         * 比赛项目小项目的阶段信息
         *
         * @param sub_event_stage 比赛项目小项目的阶段信息
         * @return 当前对象
         */
        public SportMatchMoment setSubEventStage(String sub_event_stage) {
            this.sub_event_stage = Optional.of(sub_event_stage);
            return this;
        }

        /**
         * 比赛项目队伍信息列表，SportMatchTeam
         *
         * @param teams 比赛项目队伍信息列表，SportMatchTeam
         * @return 当前对象
         */
        public SportMatchMoment setTeams(List<SportMatchTeam> teams) {
            // An empty list passed here is stored as present-but-empty, which differs from
            // Optional.EMPTY. The list reference is kept as given, not copied.
            this.teams = Optional.of(teams);
            return this;
        }
    }

    /**
     * 奖牌榜
     */
    public static class SportMatchMedalRank {
        /**
         * 国家信息
         */
        @Required
        private String country;
        /**
         * 当前排名
         */
        @Required
        private int rank;
        /**
         * 总分信息
         */
        private Optional<String> goals_fumbles = Optional.EMPTY;
        /**
         * 队伍图片资源，Image类型
         */
        private Optional<Image> image = Optional.EMPTY;
        /**
         * 分组信息
         */
        private Optional<String> group = Optional.EMPTY;
        /**
         * 总奖牌数量
         */
        @Required
        private int total;
        /**
         * 金牌数目
         */
        @Required
        private int gold;
        /**
         * 银牌数目
         */
        @Required
        private int silver;
        /**
         * 铜牌数
         */
        @Required
        private int bronze;

        public SportMatchMedalRank() {
        }

        /**
         * Rank and the four counts are stored exactly as passed. Total is not derived from gold,
         * silver and bronze. With gold 3, silver 2 and bronze 1, a caller who wants them to agree
         * must pass 6 as total; nothing here checks it.
         */
        public SportMatchMedalRank(String country, int rank, int total, int gold, int silver, int bronze) {
            this.country = country;
            this.rank = rank;
            this.total = total;
            this.gold = gold;
            this.silver = silver;
            this.bronze = bronze;
        }

        /**
         * 获取铜牌数
         *
         * @return bronze 铜牌数
         */
        @Required
        public int getBronze() {
            return bronze;
        }

        /**
         * 获取国家信息
         *
         * @return country 国家信息
         */
        @Required
        public String getCountry() {
            return country;
        }

        /**
         * 获取总分信息
         *
         * @return goals_fumbles 总分信息
         */
        public Optional<String> getGoalsFumbles() {
            return goals_fumbles;
        }

        /**
         * 获取金牌数目
         *
         * @return gold 金牌数目
         */
        @Required
        public int getGold() {
            return gold;
        }

        /**
         * 获取分组信息
         *
         * @return group 分组信息
         */
        public Optional<String> getGroup() {
            return group;
        }

        /**
         * 获取队伍图片资源，Image类型
         *
         * @return image 队伍图片资源，Image类型
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取当前排名
         *
         * @return rank 当前排名
         */
        @Required
        public int getRank() {
            // rank is stored as given. Nothing here checks it against the other rows or against
            // the medal counts.
            return rank;
        }

        /**
         * 获取银牌数目
         *
         * @return silver 银牌数目
         */
        @Required
        public int getSilver() {
            return silver;
        }

        /**
         * 获取总奖牌数量
         *
         * @return total 总奖牌数量
         */
        @Required
        public int getTotal() {
            return total;
        }

        /**
         * 铜牌数
         *
         * @param bronze 铜牌数
         * @return 当前对象
         */
        @Required
        public SportMatchMedalRank setBronze(int bronze) {
            this.bronze = bronze;
            return this;
        }

        /**
         * 国家信息
         *
         * @param country 国家信息
         * @return 当前对象
         */
        @Required
        public SportMatchMedalRank setCountry(String country) {
            this.country = country;
            return this;
        }

        /**
         * 总分信息
         *
         * @param goals_fumbles 总分信息
         * @return 当前对象
         */
        public SportMatchMedalRank setGoalsFumbles(String goals_fumbles) {
            // goals_fumbles is a free-form String, not a number, and is stored without parsing.
            this.goals_fumbles = Optional.of(goals_fumbles);
            return this;
        }

        /**
         * 金牌数目
         *
         * @param gold 金牌数目
         * @return 当前对象
         */
        @Required
        public SportMatchMedalRank setGold(int gold) {
            this.gold = gold;
            return this;
        }

        /**
         * 分组信息
         *
         * @param group 分组信息
         * @return 当前对象
         */
        public SportMatchMedalRank setGroup(String group) {
            this.group = Optional.of(group);
            return this;
        }

        /**
         * 队伍图片资源，Image类型
         *
         * @param image 队伍图片资源，Image类型
         * @return 当前对象
         */
        public SportMatchMedalRank setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * 当前排名
         *
         * @param rank 当前排名
         * @return 当前对象
         */
        @Required
        public SportMatchMedalRank setRank(int rank) {
            this.rank = rank;
            return this;
        }

        /**
         * 银牌数目
         *
         * @param silver 银牌数目
         * @return 当前对象
         */
        @Required
        public SportMatchMedalRank setSilver(int silver) {
            this.silver = silver;
            return this;
        }

        /**
         * 总奖牌数量
         *
         * @param total 总奖牌数量
         * @return 当前对象
         */
        @Required
        public SportMatchMedalRank setTotal(int total) {
            // Setting total leaves the three medal counts alone. Likewise setGold, setSilver and
            // setBronze leave total unchanged, so a caller updating one must update the other.
            this.total = total;
            return this;
        }
    }

    /**
     * 比赛卡片模板
     */
    @NamespaceName(name = "SportMatch", namespace = "Template")
    public static class SportMatch implements InstructionPayload {
        /**
         * 比赛名字
         */
        @Required
        private String name;
        /**
         * 机构信息，Image类型
         */
        @Required
        private Image cp;
        /**
         * 比赛时间信息，SportMatchSchedule
         */
        private Optional<List<SportMatchSchedule>> schedule = Optional.EMPTY;
        /**
         * 奖牌榜信息，SportMatchMedalRank类型
         */
        private Optional<List<SportMatchMedalRank>> medal_ranks = Optional.EMPTY;
        /**
         * 点击图标后的A，Launcher类型
         */
        private Optional<Launcher> launcher = Optional.EMPTY;

        public SportMatch() {
        }

        public SportMatch(String name, Image cp) {
            this.name = name;
            this.cp = cp;
        }

        /**
         * 获取机构信息，Image类型
         *
         * @return cp 机构信息，Image类型
         */
        @Required
        public Image getCp() {
            // cp is a plain Image, not an Optional, so it reads null until set.
            return cp;
        }

        /**
         * 获取点击图标后的A，Launcher类型
         *
         * @return launcher 点击图标后的A，Launcher类型
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 获取奖牌榜信息，SportMatchMedalRank类型
         *
         * @return medal_ranks 奖牌榜信息，SportMatchMedalRank类型
         */
        public Optional<List<SportMatchMedalRank>> getMedalRanks() {
            return medal_ranks;
        }

        /**
         * 获取比赛名字
         *
         * @return name 比赛名字
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 获取比赛时间信息，SportMatchSchedule
         *
         * @return schedule 比赛时间信息，SportMatchSchedule
         */
        public Optional<List<SportMatchSchedule>> getSchedule() {
            return schedule;
        }

        /**
         * 机构信息，Image类型
         *
         * @param cp 机构信息，Image类型
         * @return 当前对象
         */
        @Required
        public SportMatch setCp(Image cp) {
            this.cp = cp;
            return this;
        }

        /**
         * 点击图标后的A，Launcher类型
         *
         * @param launcher 点击图标后的A，Launcher类型
         * @return 当前对象
         */
        public SportMatch setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        /**
         * 奖牌榜信息，SportMatchMedalRank类型
         *
         * @param medal_ranks 奖牌榜信息，SportMatchMedalRank类型
         * @return 当前对象
         */
        public SportMatch setMedalRanks(List<SportMatchMedalRank> medal_ranks) {
            // Same rule as setSchedule: the list is kept by reference, and an empty list still
            // counts as present.
            this.medal_ranks = Optional.of(medal_ranks);
            return this;
        }

        /**
         * 比赛名字
         *
         * @param name 比赛名字
         * @return 当前对象
         */
        @Required
        public SportMatch setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 比赛时间信息，SportMatchSchedule
         *
         * @param schedule 比赛时间信息，SportMatchSchedule
         * @return 当前对象
         */
        public SportMatch setSchedule(List<SportMatchSchedule> schedule) {
            // Stores the list reference as passed. An empty list is present-but-empty, unlike
            // Optional.EMPTY.
            this.schedule = Optional.of(schedule);
            return this;
        }
    }

    /**
     * 酒店列表模板
     */
    @NamespaceName(name = "SmartHotels", namespace = "Template")
    public static class SmartHotels implements InstructionPayload {
        /**
         * 酒店列表，SmartHotel
         */
        @Required
        private List<SmartHotel> hotels;

        public SmartHotels() {
        }

        public SmartHotels(List<SmartHotel> hotels) {
            this.hotels = hotels;
        }

        /**
         * 获取酒店列表，SmartHotel
         *
         * @return hotels 酒店列表，SmartHotel
         */
        @Required
        public List<SmartHotel> getHotels() {
            return hotels;
        }

        /**
         * 酒店列表，SmartHotel
         *
         * @param hotels 酒店列表，SmartHotel
         * @return 当前对象
         */
        @Required
        public SmartHotels setHotels(List<SmartHotel> hotels) {
            // Replaces the stored reference without copying, so the caller's list and this object
            // share one list.
            this.hotels = hotels;
            return this;
        }
    }

    // 酒店wifi信息
    public static class SmartHotelWifi {
        /**
         * wifi描述
         */
        @Required
        private String wifi;
        /**
         * 图标资源，Image类型
         */
        private Optional<Image> icon = Optional.EMPTY;

        public SmartHotelWifi() {
        }

        public SmartHotelWifi(String wifi) {
            this.wifi = wifi;
        }

        /**
         * 获取图标资源，Image类型
         *
         * @return icon 图标资源，Image类型
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * 获取wifi描述
         *
         * @return wifi wifi描述
         */
        @Required
        public String getWifi() {
            return wifi;
        }

        /**
         * 图标资源，Image类型
         *
         * @param icon 图标资源，Image类型
         * @return 当前对象
         */
        public SmartHotelWifi setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * wifi描述
         *
         * @param wifi wifi描述
         * @return 当前对象
         */
        @Required
        public SmartHotelWifi setWifi(String wifi) {
            this.wifi = wifi;
            return this;
        }
    }

    /**
     * 简介
     */
    public static class SmartHotelSummary {
        /**
         * 简介内容
         */
        @Required
        private String content;
        /**
         * 图标资源，Image类型
         */
        private Optional<Image> icon = Optional.EMPTY;
        /**
         * wifi信息
         */
        private Optional<SmartHotelWifi> wifi = Optional.EMPTY;
        /**
         * 基础信息列表，SmartHotelBaseInfo类型
         */
        private Optional<List<SmartHotelBaseInfo>> base_infos = Optional.EMPTY;

        public SmartHotelSummary() {
        }

        public SmartHotelSummary(String content) {
            this.content = content;
        }

        /**
         * 获取基础信息列表，SmartHotelBaseInfo类型
         *
         * @return base_infos 基础信息列表，SmartHotelBaseInfo类型
         */
        public Optional<List<SmartHotelBaseInfo>> getBaseInfos() {
            return base_infos;
        }

        /**
         * 获取简介内容
         *
         * @return content 简介内容
         */
        @Required
        public String getContent() {
            return content;
        }

        /**
         * 获取图标资源，Image类型
         *
         * @return icon 图标资源，Image类型
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * 获取wifi信息
         *
         * @return wifi wifi信息
         */
        public Optional<SmartHotelWifi> getWifi() {
            return wifi;
        }

        /**
         * 基础信息列表，SmartHotelBaseInfo类型
         *
         * @param base_infos 基础信息列表，SmartHotelBaseInfo类型
         * @return 当前对象
         */
        public SmartHotelSummary setBaseInfos(List<SmartHotelBaseInfo> base_infos) {
            // Stores the list reference as passed, so later changes the caller makes to that list
            // are visible through getBaseInfos.
            this.base_infos = Optional.of(base_infos);
            return this;
        }

        /**
         * 简介内容
         *
         * @param content 简介内容
         * @return 当前对象
         */
        @Required
        public SmartHotelSummary setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 图标资源，Image类型
         *
         * @param icon 图标资源，Image类型
         * @return 当前对象
         */
        public SmartHotelSummary setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * wifi信息
         *
         * @param wifi wifi信息
         * @return 当前对象
         */
        public SmartHotelSummary setWifi(SmartHotelWifi wifi) {
            // Wraps the whole SmartHotelWifi object. Changes made to that object afterwards show
            // through getWifi because only the reference is kept.
            this.wifi = Optional.of(wifi);
            return this;
        }
    }

    /**
     * 设施
     */
    public static class SmartHotelFacility {
        /**
         * 设施名字
         */
        @Required
        private String name;
        /**
         * 描述
         */
        private Optional<String> desc = Optional.EMPTY;
        /**
         * 图片
         */
        private Optional<Image> image = Optional.EMPTY;
        /**
         * 设施位置信息
         */
        private Optional<FacilityLocation> location = Optional.EMPTY;
        /**
         * 设施可用时间字段
         */
        private Optional<FacilityTime> time = Optional.EMPTY;

        public SmartHotelFacility() {
        }

        public SmartHotelFacility(String name) {
            this.name = name;
        }

        /**
         * 获取描述
         *
         * @return desc 描述
         */
        public Optional<String> getDesc() {
            return desc;
        }

        /**
         * 获取图片
         *
         * @return image 图片
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取设施位置信息
         *
         * @return location 设施位置信息
         */
        public Optional<FacilityLocation> getLocation() {
            return location;
        }

        /**
         * 获取设施名字
         *
         * @return name 设施名字
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 获取设施可用时间字段
         *
         * @return time 设施可用时间字段
         */
        public Optional<FacilityTime> getTime() {
            return time;
        }

        /**
         * 描述
         *
         * @param desc 描述
         * @return 当前对象
         */
        public SmartHotelFacility setDesc(String desc) {
            this.desc = Optional.of(desc);
            return this;
        }

        /**
         * 图片
         *
         * @param image 图片
         * @return 当前对象
         */
        public SmartHotelFacility setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * 设施位置信息
         *
         * @param location 设施位置信息
         * @return 当前对象
         */
        public SmartHotelFacility setLocation(FacilityLocation location) {
            // location and time are independent optional fields, and either may be set without the
            // other.
            this.location = Optional.of(location);
            return this;
        }

        /**
         * 设施名字
         *
         * @param name 设施名字
         * @return 当前对象
         */
        @Required
        public SmartHotelFacility setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 设施可用时间字段
         *
         * @param time 设施可用时间字段
         * @return 当前对象
         */
        public SmartHotelFacility setTime(FacilityTime time) {
            this.time = Optional.of(time);
            return this;
        }
    }

    // 酒店基础信息
    public static class SmartHotelBaseInfo {
        /**
         * 文字描述
         */
        @Required
        private String text;
        /**
         * 图标资源，Image类型
         */
        private Optional<Image> icon = Optional.EMPTY;

        public SmartHotelBaseInfo() {
        }

        public SmartHotelBaseInfo(String text) {
            this.text = text;
        }

        /**
         * 获取图标资源，Image类型
         *
         * @return icon 图标资源，Image类型
         */
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * 获取文字描述
         *
         * @return text 文字描述
         */
        @Required
        public String getText() {
            return text;
        }

        /**
         * 图标资源，Image类型
         *
         * @param icon 图标资源，Image类型
         * @return 当前对象
         */
        public SmartHotelBaseInfo setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        /**
         * 文字描述
         *
         * @param text 文字描述
         * @return 当前对象
         */
        @Required
        public SmartHotelBaseInfo setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * 酒店
     */
    public static class SmartHotel {
        /**
         * 酒店名字
         */
        private Optional<String> name = Optional.EMPTY;
        /**
         * 酒店图片信息，Image类型
         */
        private Optional<Image> image = Optional.EMPTY;
        /**
         * 简介SmartHotelSummary类型
         */
        @Deprecated
        private Optional<SmartHotelSummary> summary = Optional.EMPTY;
        /**
         * 设施列表，SmartHotelFacility类型
         */
        private Optional<List<SmartHotelFacility>> facilities = Optional.EMPTY;
        /**
         * 星级
         */
        @Deprecated
        private Optional<SmartHotelCategory> category = Optional.EMPTY;
        /**
         * 基础信息列表
         */
        private Optional<List<SmartHotelBaseInfo>> base_infos = Optional.EMPTY;

        public SmartHotel() {
        }

        /**
         * 获取基础信息列表
         *
         * @return base_infos 基础信息列表SmartHotelBaseInfo类型
         */
        public Optional<List<SmartHotelBaseInfo>> getBaseInfos() {
            return base_infos;
        }

        /**
         * 获取星级
         *
         * @return category 星级
         */
        @Deprecated
        public Optional<SmartHotelCategory> getCategory() {
            // Deprecated, but still stored and returned. Removing it changes the public methods,
            // not only the field.
            return category;
        }

        /**
         * 获取设施列表，SmartHotelFacility类型
         *
         * @return facilities 设施列表，SmartHotelFacility类型
         */
        public Optional<List<SmartHotelFacility>> getFacilities() {
            return facilities;
        }

        /**
         * 获取酒店图片信息，Image类型
         *
         * @return image 酒店图片信息，Image类型
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取酒店名字
         *
         * @return name 酒店名字
         */
        public Optional<String> getName() {
            return name;
        }

        /**
         * 获取简介SmartHotelSummary类型
         *
         * @return summary 简介SmartHotelSummary类型
         */
        @Deprecated
        public Optional<SmartHotelSummary> getSummary() {
            // Deprecated like category, and still settable through setSummary.
            return summary;
        }

        /**
         * 基础信息列表
         *
         * @param base_infos 基础信息列表
         * @return 当前对象
         */
        public SmartHotel setBaseInfos(List<SmartHotelBaseInfo> base_infos) {
            // This base_infos is a separate field from SmartHotelSummary.base_infos. Setting one
            // leaves the other untouched, and nothing keeps them in sync.
            this.base_infos = Optional.of(base_infos);
            return this;
        }

        /**
         * 星级
         *
         * @param category 星级
         * @return 当前对象
         */
        @Deprecated
        public SmartHotel setCategory(SmartHotelCategory category) {
            this.category = Optional.of(category);
            return this;
        }

        /**
         * 设施列表，SmartHotelFacility类型
         *
         * @param facilities 设施列表，SmartHotelFacility类型
         * @return 当前对象
         */
        public SmartHotel setFacilities(List<SmartHotelFacility> facilities) {
            this.facilities = Optional.of(facilities);
            return this;
        }

        /**
         * 酒店图片信息，Image类型
         *
         * @param image 酒店图片信息，Image类型
         * @return 当前对象
         */
        public SmartHotel setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        /**
         * 酒店名字
         *
         * @param name 酒店名字
         * @return 当前对象
         */
        public SmartHotel setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        /**
         * 简介SmartHotelSummary类型
         *
         * @param summary 简介SmartHotelSummary类型
         * @return 当前对象
         */
        @Deprecated
        public SmartHotel setSummary(SmartHotelSummary summary) {
            this.summary = Optional.of(summary);
            return this;
        }
    }

    /**
     * 智能胶囊模板
     */
    @NamespaceName(name = "SmartCapsule", namespace = "Template")
    public static class SmartCapsule implements InstructionPayload {
        /**
         * 智能胶囊类型
         */
        @Required
        private SmartCapsuleType type;
        /**
         * 展示文字信息
         */
        private Optional<String> message = Optional.EMPTY;
        /**
         * 停留时间
         */
        private Optional<Integer> time = Optional.EMPTY;

        public SmartCapsule() {
        }

        public SmartCapsule(SmartCapsuleType type) {
            this.type = type;
        }

        /**
         * 获取展示文字信息
         *
         * @return message 展示文字信息
         */
        public Optional<String> getMessage() {
            return message;
        }

        /**
         * 获取停留时间
         *
         * @return time 停留时间
         */
        public Optional<Integer> getTime() {
            return time;
        }

        /**
         * 获取智能胶囊类型
         *
         * @return type 智能胶囊类型
         */
        @Required
        public SmartCapsuleType getType() {
            return type;
        }

        /**
         * 展示文字信息
         *
         * @param message 展示文字信息
         * @return 当前对象
         */
        public SmartCapsule setMessage(String message) {
            this.message = Optional.of(message);
            return this;
        }

        /**
         * 停留时间
         *
         * @param time 停留时间
         * @return 当前对象
         */
        public SmartCapsule setTime(int time) {
            // The int is boxed before wrapping, so setTime(0) leaves time present with the value
            // 0, not empty.
            this.time = Optional.of(time);
            return this;
        }

        /**
         * 智能胶囊类型
         *
         * @param type 智能胶囊类型
         * @return 当前对象
         */
        @Required
        public SmartCapsule setType(SmartCapsuleType type) {
            // Accepts any SmartCapsuleType, including UNKNOWN (id -1), which differs from leaving
            // type null after the no-arg constructor.
            this.type = type;
            return this;
        }
    }
}
