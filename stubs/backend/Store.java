/*
 * Part of the replacement for the app's backend (see Backend.java): its data and endpoint logic.
 */
package backend;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend's data, held in memory and seeded from seed.json, and one method per endpoint.
 * Each method takes the request's form fields and returns the envelope's data (maps and lists
 * named like the app's beans), or throws Failure with the text the app shows.
 *
 * Homes: the seed's "homes" rule generates the homes, their owners (the customers) and, per home,
 * one stage row for each work type. A stage row is "未发布" until released (sendStage), then
 * "待接单" and listed as an open order for workers of that type (planList), "施工中" once taken
 * (confirmGetOrder) and "待验收" after a report that asks for acceptance (addRenovationRecord with
 * status 1). Each of the first managed_count homes has its manager stage taken by the managed_by
 * worker and brings that worker a report, a census record (income, dated 60 days after the start),
 * a settlement record (the manager stage's cost) and a notice and a system message.
 *
 * Authentication: a submitted record is "审核中"; it is approved ("通过审核") review_seconds after
 * the submission (seed.json), checked at the start of every request. Seeded records keep the state
 * they are seeded with.
 */
final class Store {

    static final String NO_MORE = "暂无更多数据";
    static final String APPROVED = "通过审核";
    static final String PENDING = "审核中";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** An error answer; its message is sent as the envelope's msg. */
    static class Failure extends RuntimeException {
        Failure(String msg) {
            super(msg);
        }
    }

    // seed.json, read by Gson

    static class Seed {
        int review_seconds;
        String agreement;
        List<Stage> stages;
        List<Goods> goods;
        List<User> users;
        HomeRule homes;
        List<Message> messages;
    }

    static class Stage {
        String id;
        String name;
    }

    /** One cost line of a stage; the count for a home is its area times per_sqm, at least 1. */
    static class Goods {
        String id;
        String stage_id;
        String type;
        String goods_name;
        String spec;
        String price;
        double per_sqm;
        String cover;
    }

    static class User {
        String id;
        String mobile;
        String password;
        String nickname;
        String avatar;
        String brief;
        float star;
        String stage_id;
        String service_start;
        String settleable;
        Auth auth;
    }

    static class Auth {
        String id;
        String status_text;
        String real_name;
        String mobile;
        List<String> region;
        String address;
        String stage_id;
        String card_zheng_id;
        String card_zheng;
        String card_fan_id;
        String card_fan;
        /** When a submitted record is approved, in epoch millis; 0 for none. */
        transient long approve_at;
    }

    static class HomeRule {
        int count;
        String manager_stage_id;
        String managed_by;
        int managed_count;
        String first_start;
        int days_apart;
        List<String> surnames;
        List<String> given_names;
        List<String> estates;
        List<String> record_imgs;
    }

    static class Message {
        String id;
        String user_id;
        String type;
        String title;
        String main_content;
        String createtime;
        boolean is_read;
    }

    // built from the seed

    static class Home {
        String id;
        String owner_id;
        String nickname;
        String mobile;
        String avatar = "";
        String real_estate;
        int area;
    }

    static class HomeStage {
        String id;
        Home home;
        Stage stage;
        String worker_id = "";
        boolean released;
        String status_text;
        String start_time = "";
    }

    static class Record {
        String id;
        HomeStage homeStage;
        String worker_id;
        String status_text;
        String createtime;
        List<String> imgs;
    }

    static class Census {
        String worker_id;
        String nickname;
        LocalDate date;
        BigDecimal yingshou;
        BigDecimal shishou;
    }

    static class Settlement {
        String user_id;
        String desc;
        String price;
        String createtime;
    }

    static class Feedback {
        String user_id;
        String main_content;
        String createtime;
    }

    private final Seed seed;
    private final List<User> users;
    private final List<Home> homes = new ArrayList<>();
    private final List<HomeStage> homeStages = new ArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private final List<Census> census = new ArrayList<>();
    private final List<Settlement> settlements = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, String> uploads = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int nextId = 1;
    private final Path uploadDir;
    private String baseUrl = "";
    /** URL of the backend's own picture, the avatar of users who upload none. */
    private String picture = "";

    Store(Seed seed) throws IOException {
        this.seed = seed;
        this.uploadDir = Files.createTempDirectory("backend-uploads");
        this.users = seed.users;
        for (User user : users) {
            if (user.auth != null && user.auth.id == null) {
                user.auth.id = newId();
            }
        }
        buildHomes(seed.homes);
        if (seed.messages != null) {
            for (Message m : seed.messages) {
                m.id = newId();
                messages.add(m);
            }
        }
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Stores the backend's own picture as an upload and puts it wherever the seed leaves a
     * picture empty: the report photos, the users' and customers' avatars.
     */
    void usePicture(byte[] png) throws IOException {
        picture = (String) ((Map<?, ?>) upload("picture.png", png)).get("path");
        for (User user : users) {
            if (user.avatar == null || user.avatar.isEmpty()) {
                user.avatar = picture;
            }
        }
        for (Home home : homes) {
            home.avatar = picture;
        }
        for (Record record : records) {
            record.imgs.replaceAll(img -> img.isEmpty() ? picture : img);
        }
    }

    String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    private void buildHomes(HomeRule rule) {
        LocalDate first = LocalDate.parse(rule.first_start);
        for (int i = 0; i < rule.count; i++) {
            Home home = new Home();
            home.id = String.valueOf(101 + i);
            home.owner_id = String.valueOf(1001 + i);
            home.nickname = rule.surnames.get(i % rule.surnames.size())
                    + rule.given_names.get(i / rule.surnames.size() % rule.given_names.size());
            home.mobile = String.format("139%08d", i + 1);
            home.real_estate = rule.estates.get(i % rule.estates.size());
            home.area = 60 + i * 13 % 91;
            homes.add(home);

            boolean managed = i < rule.managed_count;
            LocalDate start = first.plusDays((long) i * rule.days_apart);
            int releasedTrades = i % seed.stages.size();
            for (int s = 0; s < seed.stages.size(); s++) {
                Stage stage = seed.stages.get(s);
                HomeStage hs = new HomeStage();
                hs.id = home.id + stage.id;
                hs.home = home;
                hs.stage = stage;
                boolean managerStage = stage.id.equals(rule.manager_stage_id);
                if (managerStage && managed) {
                    hs.released = true;
                    hs.worker_id = rule.managed_by;
                    hs.status_text = "施工中";
                    hs.start_time = DAY.format(start);
                } else if (managerStage || (managed && s < releasedTrades)) {
                    hs.released = true;
                    hs.status_text = "待接单";
                } else {
                    hs.status_text = "未发布";
                }
                homeStages.add(hs);
            }
            if (!managed) {
                continue;
            }
            HomeStage managerStage = homeStage(home.id + rule.manager_stage_id, "");
            Record record = new Record();
            record.id = newId();
            record.homeStage = managerStage;
            record.worker_id = rule.managed_by;
            record.status_text = "施工中";
            record.createtime = MINUTE.format(start.plusDays(1).atTime(10, 0));
            record.imgs = new ArrayList<>(rule.record_imgs);
            records.add(record);

            Census c = new Census();
            c.worker_id = rule.managed_by;
            c.nickname = home.nickname;
            c.date = start.plusDays(60);
            c.yingshou = BigDecimal.ZERO;
            for (Stage stage : seed.stages) {
                c.yingshou = c.yingshou.add(costTotal(home, stage.id, null));
            }
            c.shishou = i % 3 == 0 ? c.yingshou.multiply(new BigDecimal("0.9")).setScale(2, RoundingMode.HALF_UP) : c.yingshou;
            census.add(c);

            Settlement st = new Settlement();
            st.user_id = rule.managed_by;
            st.desc = home.nickname + "的家验收结算";
            st.price = money(costTotal(home, rule.manager_stage_id, null));
            st.createtime = DAY.format(c.date);
            settlements.add(st);

            addMessage(rule.managed_by, "1", "接单通知",
                    "您已接取" + home.nickname + "的家（" + home.real_estate + "）" + managerStage.stage.name + "阶段的订单。",
                    MINUTE.format(start.atTime(9, 0)), i % 2 == 1);
            addMessage(rule.managed_by, "2", "验收通知",
                    home.nickname + "的家已完成验收，实收￥" + money(c.shishou) + "。",
                    MINUTE.format(c.date.atTime(18, 0)), i % 2 == 1);
        }
    }

    /** Approves submitted records whose review time has come. */
    void review() {
        long now = System.currentTimeMillis();
        for (User user : users) {
            Auth auth = user.auth;
            if (auth != null && auth.approve_at != 0 && now >= auth.approve_at) {
                auth.approve_at = 0;
                auth.status_text = APPROVED;
                user.stage_id = auth.stage_id;
                addMessage(user.id, "2", "认证通知", "您的认证资料已通过审核。", MINUTE.format(LocalDateTime.now()), false);
            }
        }
    }

    // accounts

    Object sendSms(Map<String, String> f) {
        String mobile = need(f, "mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new Failure("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return null;
    }

    Object register(Map<String, String> f) {
        String mobile = need(f, "mobile", "请输入手机号");
        String password = need(f, "password", "请输入密码");
        if (userByMobile(mobile) != null) {
            throw new Failure("该手机号已注册");
        }
        checkCode(mobile, f.get("code"));
        User user = new User();
        user.id = String.valueOf(users.size() + 1);
        while (userById(user.id) != null) {
            user.id = String.valueOf(Integer.parseInt(user.id) + 1);
        }
        user.mobile = mobile;
        user.password = password;
        user.nickname = "用户" + mobile.substring(mobile.length() - 4);
        user.avatar = picture;
        user.brief = "";
        user.stage_id = "";
        user.service_start = DAY.format(LocalDate.now());
        user.settleable = "0.00";
        users.add(user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", user.id);
        return data;
    }

    Object login(Map<String, String> f) {
        User user = userByMobile(f.get("mobile"));
        if (user == null || !user.password.equals(f.get("password"))) {
            throw new Failure("账号或密码错误");
        }
        return map("user_id", user.id, "mobile", user.mobile, "nickname", user.nickname,
                "is_authentication", authenticated(user));
    }

    Object forgetPassword(Map<String, String> f) {
        String mobile = need(f, "mobile", "请输入手机号");
        String password = need(f, "password", "请输入密码");
        User user = userByMobile(mobile);
        if (user == null) {
            throw new Failure("该手机号未注册");
        }
        checkCode(mobile, f.get("code"));
        user.password = password;
        return null;
    }

    Object bindMobile(Map<String, String> f) {
        User user = user(f);
        String mobile = need(f, "mobile", "请输入手机号");
        User other = userByMobile(mobile);
        if (other != null && other != user) {
            throw new Failure("该手机号已被绑定");
        }
        checkCode(mobile, f.get("code"));
        user.mobile = mobile;
        return null;
    }

    Object userCenter(Map<String, String> f) {
        User user = user(f);
        return map("user_id", user.id, "avatar", user.avatar, "nickname", user.nickname, "brief", user.brief,
                "mobile", user.mobile,
                "hide_mobile", user.mobile.substring(0, 3) + "****" + user.mobile.substring(7),
                "star", user.star, "stage_id", user.stage_id, "stage_name", stageName(user.stage_id),
                "service_day", String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(user.service_start), LocalDate.now())),
                "is_authentication", authenticated(user));
    }

    Object workInfo(Map<String, String> f) {
        User user = user(f);
        return map("avatar", user.avatar, "nickname", user.nickname, "stage_name", stageName(user.stage_id));
    }

    Object saveUserData(Map<String, String> f) {
        User user = user(f);
        if (f.containsKey("avatar")) {
            user.avatar = f.get("avatar");
        }
        if (f.containsKey("brief")) {
            user.brief = f.get("brief");
        }
        return null;
    }

    Object addFeedback(Map<String, String> f) {
        User user = user(f);
        Feedback fb = new Feedback();
        fb.user_id = user.id;
        fb.main_content = need(f, "main_content", "请输入反馈内容");
        fb.createtime = MINUTE.format(LocalDateTime.now());
        feedback.add(fb);
        return null;
    }

    Object ysxy(Map<String, String> f) {
        return seed.agreement;
    }

    // authentication

    Object isAuthentication(Map<String, String> f) {
        return authenticated(user(f));
    }

    Object authenticationPageData(Map<String, String> f) {
        User user = user(f);
        List<Object> stageList = new ArrayList<>();
        for (Stage stage : seed.stages) {
            stageList.add(map("id", stage.id, "name", stage.name));
        }
        Auth auth = user.auth;
        Map<String, Object> info = auth == null ? map("id", null, "status_text", "未认证") : map(
                "id", auth.id, "status_text", auth.status_text, "real_name", auth.real_name,
                "mobile", auth.mobile, "region", auth.region, "address", auth.address,
                "stage_id", auth.stage_id, "stage_name", stageName(auth.stage_id),
                "card_zheng_id", auth.card_zheng_id, "card_zheng", auth.card_zheng,
                "card_fan_id", auth.card_fan_id, "card_fan", auth.card_fan);
        return map("stage_list", stageList, "info", info);
    }

    Object authentication(Map<String, String> f) {
        User user = user(f);
        if (authenticated(user)) {
            throw new Failure("已通过审核，无需重复提交");
        }
        String stageId = need(f, "stage_id", "请选择工种");
        if (stage(stageId) == null) {
            throw new Failure("工种不存在");
        }
        Auth auth = user.auth != null ? user.auth : new Auth();
        if (auth.id == null) {
            auth.id = newId();
        }
        auth.real_name = need(f, "real_name", "请输入真实姓名");
        auth.mobile = need(f, "mobile", "请输入联系电话");
        List<String> region = new ArrayList<>();
        region.add(need(f, "province", "请选择所在区域"));
        region.add(need(f, "city", "请选择所在区域"));
        region.add(need(f, "area", "请选择所在区域"));
        auth.region = region;
        auth.address = need(f, "address", "请输入详细地址");
        auth.stage_id = stageId;
        auth.card_zheng_id = need(f, "card_zheng_id", "请上传身份证正面照片");
        auth.card_zheng = uploadPath(auth.card_zheng_id);
        auth.card_fan_id = need(f, "card_fan_id", "请上传身份证反面照片");
        auth.card_fan = uploadPath(auth.card_fan_id);
        auth.status_text = PENDING;
        auth.approve_at = System.currentTimeMillis() + seed.review_seconds * 1000L;
        user.auth = auth;
        addMessage(user.id, "2", "认证通知", "您的认证资料已提交，请等待审核。", MINUTE.format(LocalDateTime.now()), false);
        return null;
    }

    // orders

    Object planList(Map<String, String> f) {
        User user = user(f);
        List<Object> rows = new ArrayList<>();
        for (HomeStage hs : homeStages) {
            if (hs.released && hs.worker_id.isEmpty() && hs.stage.id.equals(user.stage_id)) {
                Home home = hs.home;
                rows.add(map("id", hs.id, "home_id", home.id, "stage_id", hs.stage.id,
                        "stage_name", hs.stage.name, "name", home.nickname, "mobile", home.mobile,
                        "area", String.valueOf(home.area),
                        "sum_price", money(costTotal(home, hs.stage.id, null)),
                        "real_estate", home.real_estate));
            }
        }
        return page(rows, f);
    }

    Object confirmGetOrder(Map<String, String> f) {
        User user = user(f);
        HomeStage hs = homeStage(f.get("id"), "订单不存在");
        if (!hs.released) {
            throw new Failure("该订单尚未发布");
        }
        if (!hs.worker_id.isEmpty()) {
            throw new Failure("该订单已被接取");
        }
        hs.worker_id = user.id;
        hs.status_text = "施工中";
        hs.start_time = DAY.format(LocalDate.now());
        addMessage(user.id, "1", "接单通知",
                "您已接取" + hs.home.nickname + "的家（" + hs.home.real_estate + "）" + hs.stage.name + "阶段的订单。",
                MINUTE.format(LocalDateTime.now()), false);
        return null;
    }

    Object referenceCostDetail(Map<String, String> f) {
        Home home = home(f.get("home_id"));
        String stageId = f.get("stage_id");
        if (stage(stageId) == null) {
            throw new Failure("工种不存在");
        }
        List<Object> list = new ArrayList<>();
        BigDecimal services = costTotal(home, stageId, "SERVICES");
        BigDecimal renovation = costTotal(home, stageId, "RENOVATION");
        for (Goods g : seed.goods) {
            if (g.stage_id.equals(stageId)) {
                int count = count(home, g);
                list.add(map("id", g.id, "type", g.type, "goods_name", g.goods_name, "spec", g.spec,
                        "cover", g.cover, "price", g.price, "count", String.valueOf(count),
                        "all_price", money(new BigDecimal(g.price).multiply(new BigDecimal(count)))));
            }
        }
        return map("all_price", money(services.add(renovation)), "stage_service_price", money(services),
                "stage_renovation_price", money(renovation), "list", list);
    }

    // served homes

    Object customerList(Map<String, String> f) {
        User user = user(f);
        String key = f.get("search_value");
        List<Object> rows = new ArrayList<>();
        List<Home> seen = new ArrayList<>();
        for (HomeStage hs : homeStages) {
            Home home = hs.home;
            if (hs.worker_id.equals(user.id) && !seen.contains(home) && matches(home, key)) {
                seen.add(home);
                rows.add(map("id", home.owner_id, "nickname", home.nickname, "mobile", home.mobile,
                        "avatar", home.avatar));
            }
        }
        return page(rows, f);
    }

    Object serviceUserList(Map<String, String> f) {
        User user = user(f);
        String key = f.get("search_value");
        List<HomeStage> served = new ArrayList<>();
        for (HomeStage hs : homeStages) {
            if (hs.worker_id.equals(user.id) && matches(hs.home, key)) {
                served.add(hs);
            }
        }
        served.sort(Comparator.comparing((HomeStage hs) -> hs.start_time).reversed());
        List<Object> rows = new ArrayList<>();
        for (HomeStage hs : served) {
            rows.add(map("id", hs.id, "home_id", hs.home.id, "stage_id", hs.stage.id,
                    "user_id", hs.home.owner_id, "mobile", hs.home.mobile, "avatar", hs.home.avatar,
                    "nickname", hs.home.nickname, "stage_name", hs.stage.name, "start_time", hs.start_time,
                    "status_text", hs.status_text));
        }
        return page(rows, f);
    }

    Object renovationStageInfo(Map<String, String> f) {
        Home home = home(f.get("home_id"));
        List<Object> sent = new ArrayList<>();
        List<Object> waiting = new ArrayList<>();
        for (HomeStage hs : homeStages) {
            if (hs.home == home) {
                (hs.released ? sent : waiting).add(map("id", hs.id, "stage_id", hs.stage.id,
                        "name", hs.stage.name));
            }
        }
        return map("send_list", sent, "wait_send_list", waiting);
    }

    Object sendStage(Map<String, String> f) {
        HomeStage hs = homeStage(f.get("id"), "阶段不存在");
        if (hs.released) {
            throw new Failure("该阶段已发布");
        }
        hs.released = true;
        hs.status_text = "待接单";
        return null;
    }

    Object stageRenovationRecordList(Map<String, String> f) {
        Home home = home(f.get("home_id"));
        List<Object> stageList = new ArrayList<>();
        for (HomeStage hs : homeStages) {
            if (hs.home == home) {
                stageList.add(map("id", hs.stage.id, "name", hs.stage.name));
            }
        }
        return map("stage_list", stageList, "list", recordRows(home, f.get("stage_id")));
    }

    Object changeStageRenovationRecordList(Map<String, String> f) {
        return recordRows(home(f.get("home_id")), f.get("stage_id"));
    }

    Object renovationRecordDetail(Map<String, String> f) {
        for (Record r : records) {
            if (r.id.equals(f.get("id"))) {
                return recordRow(r);
            }
        }
        throw new Failure("记录不存在");
    }

    Object addRenovationRecord(Map<String, String> f) {
        HomeStage hs = homeStage(f.get("renovation_state_id"), "阶段不存在");
        User worker = userById(f.get("send_user_id"));
        if (worker == null) {
            throw new Failure("用户不存在");
        }
        List<String> imgs = new ArrayList<>();
        for (String id : need(f, "imgs", "请上传图片").split(",")) {
            imgs.add(uploadPath(id.trim()));
        }
        Record r = new Record();
        r.id = newId();
        r.homeStage = hs;
        r.worker_id = worker.id;
        r.createtime = MINUTE.format(LocalDateTime.now());
        r.imgs = imgs;
        if ("1".equals(f.get("status"))) {
            r.status_text = "申请验收";
            hs.status_text = "待验收";
        } else {
            r.status_text = "施工中";
        }
        records.add(r);
        return null;
    }

    // uploads

    /** Stores an uploaded file under the upload directory and answers {id, path}. */
    Object upload(String originalName, byte[] bytes) throws IOException {
        if (bytes == null) {
            throw new Failure("请选择文件");
        }
        String id = newId();
        String ext = "";
        int dot = originalName == null ? -1 : originalName.lastIndexOf('.');
        if (dot >= 0 && originalName.substring(dot).matches("\\.[A-Za-z0-9]{1,5}")) {
            ext = originalName.substring(dot).toLowerCase();
        }
        String name = "u" + id + ext;
        Files.write(uploadDir.resolve(name), bytes);
        String path = baseUrl + "/uploads/" + name;
        uploads.put(id, path);
        return map("id", id, "path", path);
    }

    /** The stored file of that name, or null. */
    Path uploadedFile(String name) {
        if (!name.matches("u\\d+(\\.[a-z0-9]{1,5})?")) {
            return null;
        }
        Path file = uploadDir.resolve(name);
        return Files.isRegularFile(file) ? file : null;
    }

    // messages

    Object messageData(Map<String, String> f) {
        User user = user(f);
        int count = 0;
        int unread = 0;
        for (Message m : messages) {
            if (m.user_id.equals(user.id) && m.type.equals(f.get("type"))) {
                count++;
                if (!m.is_read) {
                    unread++;
                }
            }
        }
        return map("count", count, "unread_count", unread);
    }

    Object messageList(Map<String, String> f) {
        User user = user(f);
        List<Message> mine = new ArrayList<>();
        for (Message m : messages) {
            if (m.user_id.equals(user.id) && m.type.equals(f.get("type"))) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparing((Message m) -> m.createtime).thenComparing(m -> Integer.valueOf(m.id)).reversed());
        List<Object> rows = new ArrayList<>();
        for (Message m : mine) {
            rows.add(messageRow(m));
        }
        return page(rows, f);
    }

    Object messageDetail(Map<String, String> f) {
        User user = user(f);
        for (Message m : messages) {
            if (m.id.equals(f.get("id")) && m.user_id.equals(user.id)) {
                m.is_read = true;
                return messageRow(m);
            }
        }
        throw new Failure("消息不存在");
    }

    // settlement and statistics

    Object settlementData(Map<String, String> f) {
        User user = user(f);
        return map("all_price", user.settleable, "list", page(settlementRows(user, null, null), f));
    }

    Object settlementList(Map<String, String> f) {
        User user = user(f);
        return page(settlementRows(user, day(f.get("start_date")), day(f.get("end_date"))), f);
    }

    Object applySettlement(Map<String, String> f) {
        User user = user(f);
        BigDecimal amount = new BigDecimal(user.settleable);
        if (amount.signum() <= 0) {
            throw new Failure("暂无可结算金额");
        }
        Settlement st = new Settlement();
        st.user_id = user.id;
        st.desc = "申请结算";
        st.price = money(amount);
        st.createtime = DAY.format(LocalDate.now());
        settlements.add(st);
        user.settleable = "0.00";
        addMessage(user.id, "2", "结算通知", "您的结算申请（￥" + money(amount) + "）已提交。", MINUTE.format(LocalDateTime.now()), false);
        return null;
    }

    Object census(Map<String, String> f) {
        User user = user(f);
        BigDecimal yingshou = BigDecimal.ZERO;
        BigDecimal shishou = BigDecimal.ZERO;
        for (Census c : census(user)) {
            yingshou = yingshou.add(c.yingshou);
            shishou = shishou.add(c.shishou);
        }
        Map<String, String> first = new HashMap<>();
        first.put("page", "1");
        first.put("pagesize", "20");
        return map("yingshou_price", money(yingshou), "shishou_price", money(shishou),
                "census_data", points(user, "0"), "list", page(ranking(user), first));
    }

    Object loadCensus(Map<String, String> f) {
        return page(ranking(user(f)), f);
    }

    Object getCensus(Map<String, String> f) {
        String type = f.get("type");
        if (!"0".equals(type) && !"1".equals(type) && !"2".equals(type)) {
            throw new Failure("统计方式错误");
        }
        return points(user(f), type);
    }

    /** Homes of the worker by their summed received amount, largest first. */
    private List<Object> ranking(User user) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (Census c : census(user)) {
            BigDecimal sum = sums.get(c.nickname);
            sums.put(c.nickname, sum == null ? c.shishou : sum.add(c.shishou));
        }
        List<Map.Entry<String, BigDecimal>> entries = new ArrayList<>(sums.entrySet());
        entries.sort(Map.Entry.<String, BigDecimal>comparingByValue().reversed());
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : entries) {
            rows.add(map("nickname", e.getKey(), "price", money(e.getValue())));
        }
        return rows;
    }

    /**
     * Chart points, amounts in whole yuan: "0" every year from the first to the last record ("2024"),
     * "1" the months of the last record's year ("2024-03"), "2" the days of its month ("2024-03-07").
     */
    private List<Object> points(User user, String type) {
        List<Census> mine = census(user);
        List<Object> rows = new ArrayList<>();
        if (mine.isEmpty()) {
            return rows;
        }
        LocalDate min = mine.get(0).date;
        LocalDate max = min;
        for (Census c : mine) {
            min = c.date.isBefore(min) ? c.date : min;
            max = c.date.isAfter(max) ? c.date : max;
        }
        List<String> times = new ArrayList<>();
        if (type.equals("0")) {
            for (int y = min.getYear(); y <= max.getYear(); y++) {
                times.add(String.valueOf(y));
            }
        } else if (type.equals("1")) {
            for (int m = 1; m <= 12; m++) {
                times.add(String.format("%d-%02d", max.getYear(), m));
            }
        } else {
            YearMonth month = YearMonth.from(max);
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                times.add(DAY.format(month.atDay(d)));
            }
        }
        for (String time : times) {
            BigDecimal yingshou = BigDecimal.ZERO;
            BigDecimal shishou = BigDecimal.ZERO;
            for (Census c : mine) {
                if (DAY.format(c.date).startsWith(time)) {
                    yingshou = yingshou.add(c.yingshou);
                    shishou = shishou.add(c.shishou);
                }
            }
            rows.add(map("time", time,
                    "yingshou_price", yingshou.setScale(0, RoundingMode.HALF_UP).intValue(),
                    "shishou_price", shishou.setScale(0, RoundingMode.HALF_UP).intValue()));
        }
        return rows;
    }

    // helpers

    private List<Census> census(User user) {
        List<Census> mine = new ArrayList<>();
        for (Census c : census) {
            if (c.worker_id.equals(user.id)) {
                mine.add(c);
            }
        }
        return mine;
    }

    private List<Object> settlementRows(User user, String from, String to) {
        List<Settlement> mine = new ArrayList<>();
        for (Settlement st : settlements) {
            if (st.user_id.equals(user.id)
                    && (from == null || st.createtime.compareTo(from) >= 0)
                    && (to == null || st.createtime.compareTo(to) <= 0)) {
                mine.add(st);
            }
        }
        mine.sort(Comparator.comparing((Settlement st) -> st.createtime).reversed());
        List<Object> rows = new ArrayList<>();
        for (Settlement st : mine) {
            rows.add(map("desc", st.desc, "price", st.price, "createtime", st.createtime));
        }
        return rows;
    }

    private List<Object> recordRows(Home home, String stageId) {
        List<Record> found = new ArrayList<>();
        for (Record r : records) {
            if (r.homeStage.home == home && r.homeStage.stage.id.equals(stageId)) {
                found.add(r);
            }
        }
        found.sort(Comparator.comparing((Record r) -> r.createtime).thenComparing(r -> Integer.valueOf(r.id)).reversed());
        List<Object> rows = new ArrayList<>();
        for (Record r : found) {
            rows.add(recordRow(r));
        }
        return rows;
    }

    private Map<String, Object> recordRow(Record r) {
        User worker = userById(r.worker_id);
        List<Object> imgs = new ArrayList<>();
        for (String path : r.imgs) {
            imgs.add(map("path", path));
        }
        return map("id", r.id, "home_id", r.homeStage.home.id, "stage_id", r.homeStage.stage.id,
                "stage_name", r.homeStage.stage.name, "status_text", r.status_text,
                "createtime", r.createtime, "nickname", worker == null ? "" : worker.nickname,
                "avatar", worker == null ? "" : worker.avatar, "mobile", worker == null ? "" : worker.mobile,
                "imgs", imgs);
    }

    private Map<String, Object> messageRow(Message m) {
        return map("id", m.id, "type", m.type, "title", m.title, "main_content", m.main_content,
                "createtime", m.createtime, "is_read", m.is_read);
    }

    private void addMessage(String userId, String type, String title, String content, String time, boolean read) {
        Message m = new Message();
        m.id = newId();
        m.user_id = userId;
        m.type = type;
        m.title = title;
        m.main_content = content;
        m.createtime = time;
        m.is_read = read;
        messages.add(m);
    }

    /** A JSON object from alternating keys and values, in that order. */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** One page of rows; page is 1-based. Page 1 may be empty, a later page past the end is an error. */
    private static List<Object> page(List<Object> rows, Map<String, String> f) {
        int page = number(f.get("page"), 1);
        int size = number(f.get("pagesize"), 20);
        int from = (page - 1) * size;
        if (page > 1 && from >= rows.size()) {
            throw new Failure(NO_MORE);
        }
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    private static int number(String s, int fallback) {
        try {
            int n = Integer.parseInt(s.trim());
            return n > 0 ? n : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A date given as year, month and day in any separators, as yyyy-MM-dd; null when absent. */
    private static String day(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(s);
        if (!m.find()) {
            throw new Failure("日期格式错误");
        }
        return String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
    }

    private static String need(Map<String, String> f, String key, String msg) {
        String value = f.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(msg);
        }
        return value.trim();
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new Failure("验证码错误");
        }
        smsCodes.remove(mobile);
    }

    private static boolean matches(Home home, String key) {
        return key == null || key.trim().isEmpty()
                || home.nickname.contains(key.trim()) || home.mobile.contains(key.trim());
    }

    private int count(Home home, Goods g) {
        return Math.max(1, (int) Math.round(home.area * g.per_sqm));
    }

    /** Cost of one stage of a home, of one goods type or of all when type is null. */
    private BigDecimal costTotal(Home home, String stageId, String type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Goods g : seed.goods) {
            if (g.stage_id.equals(stageId) && (type == null || g.type.equals(type))) {
                sum = sum.add(new BigDecimal(g.price).multiply(new BigDecimal(count(home, g))));
            }
        }
        return sum;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private boolean authenticated(User user) {
        return user.auth != null && APPROVED.equals(user.auth.status_text);
    }

    private String uploadPath(String id) {
        String path = uploads.get(id);
        if (path == null) {
            throw new Failure("图片不存在：" + id);
        }
        return path;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private User user(Map<String, String> f) {
        User user = userById(f.get("user_id"));
        if (user == null) {
            throw new Failure("用户不存在");
        }
        return user;
    }

    private User userById(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    private User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private Stage stage(String id) {
        for (Stage stage : seed.stages) {
            if (stage.id.equals(id)) {
                return stage;
            }
        }
        return null;
    }

    private String stageName(String id) {
        Stage stage = stage(id);
        return stage == null ? "" : stage.name;
    }

    private Home home(String id) {
        for (Home home : homes) {
            if (home.id.equals(id)) {
                return home;
            }
        }
        throw new Failure("房屋不存在");
    }

    private HomeStage homeStage(String id, String missing) {
        for (HomeStage hs : homeStages) {
            if (hs.id.equals(id)) {
                return hs;
            }
        }
        throw new Failure(missing);
    }
}
