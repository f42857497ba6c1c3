// Stand-in for the app's server (not served anywhere): part of the stub server in stubs/server/.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

import stubserver.Store.Album;
import stubserver.Store.Article;
import stubserver.Store.Follow;
import stubserver.Store.Order;
import stubserver.Store.Region;
import stubserver.Store.User;
import stubserver.Store.Visit;
import stubserver.StubServer.Part;
import stubserver.StubServer.Req;

/**
 * The endpoints. Replies are {"code":1,"des":"...","data":...}; code 0 is a refusal whose des the
 * app shows, 401 an unknown (expired) token. Every answer is computed from the request and the store.
 */
class Api {

    static final String[] SKIN = {"小麦色", "偏黄色", "白嫩细腻", "其它"};
    static final String[] FACE = {"瓜子脸", "鹅蛋脸", "锥子脸", "其它", "圆脸"};
    static final String[] EDUCATION = {"技校/职高/中专", "初中", "高中", "大专", "本科", "硕士", "博士"};
    static final String[] OCCUPATION = {"经商", "打工"};
    static final String[] MARITAL = {"未婚", "离异", "丧偶"};
    static final String[] CHILDREN = {"有小孩", "无小孩", "小孩归对方", "孩子自己带", "未婚"};
    static final String[] SON_IN_LAW = {"愿意", "不愿意", "视情况而定"};
    static final String[] LIVE_IN = {"招", "不招", "视情况而定"};
    static final String[] INCOME = {"3000元以下", "3000元-5000元", "5000元-10000元", "10000元-20000元", "20000元-50000元", "50000元以上"};
    static final String[] HOUSING = {"农村自建房", "城里买房", "农村城里都有房", "和家人同住", "已购房", "租房"};
    static final String[] CAR = {"已买车", "未买车"};

    /** Ends a request at once with an error reply. */
    static class Halt extends RuntimeException {
        final Map<String, Object> reply;

        Halt(int code, String des) {
            super(des, null, false, false);
            reply = reply(code, des, null);
        }
    }

    private final Store s;
    private final Random random = new Random();

    Api(Store s) {
        this.s = s;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static Map<String, Object> reply(int code, String des, Object data) {
        return m("code", code, "des", des, "data", data);
    }

    static Map<String, Object> ok(String des, Object data) {
        return reply(1, des, data);
    }

    static Halt fail(String des) {
        return new Halt(0, des);
    }

    /** The reply for a route, or null when there is no such route. */
    Object call(String route, Req r) {
        try {
            return dispatch(route, r);
        } catch (Halt h) {
            return h.reply;
        }
    }

    private Object dispatch(String route, Req r) {
        switch (route) {
            case "Overall/getAdvs": return advs(r);
            case "Overall/getPriceSetting": return price(r);
            case "Overall/checkVersion": return checkVersion(r);
            case "Query/getUserLists": return userList(r, false);
            case "Query/getFastUsers": return userList(r, true);
            case "Query/signUrgent": return signUrgent(r);
            case "Query/getUserInfo": return userInfo(r);
            case "Query/followSmb": return follow(r);
            case "Query/getMutualFollow": return follows(r);
            case "Query/delFollowRs": return delFollow(r);
            case "Query/getMutualSeeHis": return visits(r);
            case "Query/delMutualSeeHis": return delVisit(r);
            case "Query/pullToBlackHouse": return block(r);
            case "Query/getUserVipStatus": return ok("成功", m("status", me(r).vip ? 1 : 0));
            case "Query/getUserAttribute": return ok("成功", base(me(r)));
            case "Query/getVisitCount": return visitCount(r);
            case "Query/getArticleList": return articles(r);
            case "Query/getArticleDetails": return article(r);
            case "Query/delArticle": return delArticle(r);
            case "Query/addFeedback": return feedback(r);
            case "Query/getPageDetails": return page(r);
            case "User/getLogin": return login(r);
            case "User/getSmsCode": return smsCode(r);
            case "User/registerAccount": return register(r);
            case "User/resetPassword": return resetPassword(r);
            case "User/authLogin": return authLogin(r);
            case "User/bindOpenidToUser": return bindOpenid(r);
            case "User/getUserProfile": return ok("成功", profile(me(r), true));
            case "User/editUserProfile": return editProfile(r);
            case "User/changePassword": return changePassword(r);
            case "User/getUserAlbums": return ok("成功", albums(me(r)));
            case "User/addAlbums": return addAlbums(r);
            case "User/deleteAlbumItems": return deleteAlbum(r);
            case "User/updateViewStatus":
            case "User/hideMe": return toggleHidden(r);
            case "User/getUserAuthDetails": return ok("成功", auth(me(r)));
            case "User/setUserAuthDetails": return setAuth(r);
            case "Area/getRegionMap": return ok("成功", regionTree(s.provinces, 1));
            case "Area/queryRegionId": return queryRegion(r);
            case "Trade/becomeVip": return becomeVip(r);
            case "Trade/getSmbPhone": return contact(r);
            case "sns/oauth2/access_token": return wxAccessToken(r);
            case "sns/userinfo": return wxUserInfo(r);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- sessions

    /** The signed-in user; no token is refused with code 0 (a guest), an unknown one answers 401. */
    private User me(Req r) {
        User u = viewer(r);
        if (u == null) {
            throw fail("请先登录");
        }
        return u;
    }

    /** The signed-in user, or null for a guest (no token); an unknown token answers 401. */
    private User viewer(Req r) {
        String t = r.get("token");
        if (t == null || t.isEmpty()) {
            return null;
        }
        Integer id = s.tokens.get(t);
        if (id == null) {
            throw new Halt(401, "token失效，请重新登录");
        }
        return s.users.get(id);
    }

    private User target(Req r) {
        User u = s.users.get(r.num("user_id", -1));
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    private Map<String, Object> loginData(User u) {
        return m("token", s.issueToken(u.id), "user_id", u.id, "is_oauth", u.authStatus == 2 ? 1 : 0,
                "is_vip", u.vip ? 1 : 0, "is_parents", u.parents ? 1 : 0, "profile", profile(u, true));
    }

    private Object login(Req r) {
        String telno = r.get("telno");
        String password = r.get("password");
        if (isEmpty(telno) || isEmpty(password)) {
            throw fail("请输入手机号和密码");
        }
        User u = s.user(telno.trim());
        if (u == null) {
            throw fail("该手机号未注册");
        }
        if (!u.password.equals(password)) {
            throw fail("密码错误");
        }
        return ok("登录成功", loginData(u));
    }

    private String phone(Req r) {
        String telno = r.get("telno");
        if (telno == null || !telno.trim().matches("1\\d{10}")) {
            throw fail("请输入正确的11位手机号");
        }
        return telno.trim();
    }

    private Object smsCode(Req r) {
        String telno = phone(r);
        String code = String.format("%06d", random.nextInt(1000000));
        s.smsCodes.put(telno, code);
        System.out.println("SMS to " + telno + ": " + code);   // stands in for the text message
        return ok("验证码已发送", m("codeno", code));
    }

    /** Checks and uses up the SMS code last issued for the phone. */
    private void useSmsCode(String telno, String codeno) {
        String code = s.smsCodes.get(telno);
        if (code == null || !code.equals(codeno == null ? null : codeno.trim())) {
            throw fail("验证码错误");
        }
        s.smsCodes.remove(telno);
    }

    private String password(Req r) {
        String password = r.get("password");
        if (isEmpty(password)) {
            throw fail("密码不能为空");
        }
        return password;
    }

    private User newUser(String telno, String password, Req r) {
        User u = new User();
        u.id = s.newId();
        u.telno = telno;
        u.password = password;
        u.sex = r.num("sex", 0) == 1 ? 1 : 0;
        u.parents = r.num("is_parents", 0) == 1;
        s.users.put(u.id, u);
        return u;
    }

    private Object register(Req r) {
        String telno = phone(r);
        String password = password(r);
        if (s.user(telno) != null) {
            throw fail("该手机号已注册");
        }
        useSmsCode(telno, r.get("codeno"));
        User u = newUser(telno, password, r);
        return ok("注册成功", m("token", s.issueToken(u.id), "user_id", u.id));
    }

    private Object resetPassword(Req r) {
        String telno = phone(r);
        String password = password(r);
        User u = s.user(telno);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        useSmsCode(telno, r.get("codeno"));
        u.password = password;
        return ok("密码已重置", null);
    }

    private Object changePassword(Req r) {
        User me = me(r);
        me.password = password(r);
        return ok("密码修改成功", null);
    }

    /** WeChat sign-in: a bound openid logs in; an unknown one gets a pending token and is_complete 0 (bind a phone). */
    private Object authLogin(Req r) {
        String openid = r.get("openid");
        if (isEmpty(openid)) {
            throw fail("微信授权失败");
        }
        User u = s.byOpenid(openid);
        if (u != null) {
            return ok("登录成功", loginData(u));
        }
        String head = r.get("headimgurl") == null ? "" : r.get("headimgurl");
        String file = head.contains("/UpLoadFile/image/") ? head.substring(head.lastIndexOf('/') + 1) : "";
        String nickname = r.get("nickname") == null ? "" : r.get("nickname");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.pendingWx.put(token, new String[]{openid, nickname, s.files.containsKey(file) ? file : ""});
        return ok("请先绑定手机号", m("token", token, "user_id", 0, "is_oauth", 0, "is_vip", 0, "is_parents", 0,
                "profile", m("is_complete", 0, "is_close", 0, "sex", r.num("sex", 0) == 1 ? "女" : "男",
                        "nickname", nickname)));
    }

    private Object bindOpenid(Req r) {
        String token = r.get("token") == null ? "" : r.get("token");
        String[] wx = s.pendingWx.get(token);
        Integer uid = s.tokens.get(token);
        if (wx == null && uid == null) {
            throw new Halt(401, "token失效，请重新登录");
        }
        String telno = phone(r);
        String password = password(r);
        User other = s.user(telno);
        User u;
        if (wx != null) {
            if (other != null && !other.password.equals(password)) {
                throw fail("该手机号已注册，密码不正确");
            }
            if (other != null && other.openid != null) {
                throw fail("该手机号已绑定其他微信");
            }
            useSmsCode(telno, r.get("codeno"));
            u = other != null ? other : newUser(telno, password, r);
            u.openid = wx[0];
            if (other == null) {
                u.nickname = wx[1];
                u.avatar = wx[2];
            }
            s.pendingWx.remove(token);
        } else {
            u = s.users.get(uid);
            if (other != null && other != u) {
                throw fail("该手机号已注册");
            }
            useSmsCode(telno, r.get("codeno"));
            u.telno = telno;
            u.password = password;
            u.sex = r.num("sex", u.sex) == 1 ? 1 : 0;
            u.parents = r.num("is_parents", 0) == 1;
        }
        return ok("绑定成功", m("token", s.issueToken(u.id), "user_id", u.id));
    }

    // ---------------------------------------------------------------- WeChat OAuth stand-in

    /** Code "wx-NAME" stands for fictional WeChat user NAME, whose openid is "openid-NAME". */
    private Object wxAccessToken(Req r) {
        // Only the code parameter is read here. The WeChat sns/oauth2/access_token endpoint also
        // requires appid, secret and grant_type, and it accepts only a code that it issued itself,
        // once. In this stub, any code of the form wx-NAME succeeds, and the same code works again
        // and again.
        String code = r.get("code");
        if (code == null || !code.matches("wx-[A-Za-z0-9_]+")) {
            return m("errcode", 40029, "errmsg", "invalid code");
        }
        String name = code.substring(3);
        String token = UUID.randomUUID().toString().replace("-", "");
        s.wxTokens.put(token, new String[]{"openid-" + name, name});
        return m("access_token", token, "expires_in", 7200, "refresh_token", "r" + token,
                "openid", "openid-" + name, "scope", "snsapi_userinfo", "unionid", "union-" + name);
    }

    private Object wxUserInfo(Req r) {
        String[] t = s.wxTokens.get(r.get("access_token"));
        if (t == null || !t[0].equals(r.get("openid"))) {
            return m("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        }
        JsonObject seed = s.wechatUsers.get(t[1]);
        String avatar = seed != null && seed.has("avatar") ? seed.get("avatar").getAsString() : "";
        return m("openid", t[0], "nickname", seed != null ? seed.get("nickname").getAsString() : t[1],
                "sex", seed != null ? seed.get("sex").getAsInt() : 0, "province", "", "city", "", "country", "CN",
                "headimgurl", avatar.isEmpty() ? "" : r.host + "UpLoadFile/image/" + avatar,
                "privilege", new ArrayList<>(), "unionid", "union-" + t[1]);
    }

    // ---------------------------------------------------------------- profiles

    static String label(String[] labels, int code) {
        return code >= 1 && code <= labels.length ? labels[code - 1] : "";
    }

    static int age(User u) {
        try {
            return Period.between(LocalDate.parse(u.birth), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Region chain from the top: {province, city, district} (missing levels null). */
    private Region[] chain(int id) {
        List<Region> up = new ArrayList<>();
        for (Region x = s.regions.get(id); x != null; x = s.regions.get(x.parent)) {
            up.add(0, x);
        }
        Region[] c = new Region[3];
        for (int i = 0; i < up.size() && i < 3; i++) {
            c[i] = up.get(i);
        }
        return c;
    }

    private static String name(Region r) {
        return r == null ? "" : r.name;
    }

    /** The profile object all entities read (a superset of each); contact fields only when allowed. */
    Map<String, Object> profile(User u, boolean contact) {
        Region[] home = chain(u.area);
        Region[] work = chain(u.workIn);
        String workIn = (name(work[0]) + " " + name(work[1])).trim();
        return m("user_id", u.id, "nickname", u.nickname, "headimgurl", u.avatar, "sex", u.sex == 1 ? "女" : "男",
                "age", age(u), "birth", u.birth, "height", u.height > 0 ? "" + u.height : "",
                "weight", u.weight > 0 ? "" + u.weight : "", "skin", label(SKIN, u.skin), "face", label(FACE, u.face),
                "nation", u.nation, "zodiac", u.zodiac, "province", name(home[0]), "city", name(home[1]),
                "area", name(home[2]), "town", u.town, "work_in", workIn,
                "education", label(EDUCATION, u.education), "occupation", label(OCCUPATION, u.occupation),
                "marital", label(MARITAL, u.marital), "children", label(CHILDREN, u.children),
                "is_son_in_law", label(SON_IN_LAW, u.sonInLaw), "live_in_son_in_law", label(LIVE_IN, u.liveInSonInLaw),
                "brethren", u.brethren > 0 ? "" + u.brethren : "", "income", label(INCOME, u.income),
                "housing", label(HOUSING, u.housing), "has_car", label(CAR, u.hasCar), "description", u.description,
                "day_show_times", "" + u.dayShowTimes, "is_complete", u.complete ? 1 : 0, "is_close", u.hidden ? 1 : 0,
                "is_parents", u.parents ? 1 : 0, "telno", contact ? u.telno : "", "phone_no", contact ? u.phoneNo : "",
                "wechat", contact ? u.wechat : "");
    }

    private Map<String, Object> base(User u) {
        return m("user_id", u.id, "is_vip", u.vip ? 1 : 0, "is_oauth", u.authStatus == 2 ? 1 : 0);
    }

    private Map<String, Object> card(User u) {
        Map<String, Object> c = base(u);
        c.put("profile", profile(u, false));
        return c;
    }

    private boolean entitled(User viewer, User target) {
        return viewer != null && (viewer == target || viewer.vip || viewer.paidContacts.contains(target.id));
    }

    /** True when the target's contact may not be shown to one more person today. */
    private boolean limitReached(User viewer, User target) {
        if (!target.shownDay.equals(LocalDate.now().toString())) {
            target.shownDay = LocalDate.now().toString();
            target.shownTo.clear();
        }
        return target.dayShowTimes != 9 && viewer != target && (viewer == null || !target.shownTo.contains(viewer.id))
                && target.shownTo.size() >= target.dayShowTimes;
    }

    private Object editProfile(Req r) {
        User me = me(r);
        String telno = r.get("telno");
        if (!isEmpty(telno) && !telno.trim().equals(me.telno)) {
            if (!telno.trim().matches("1\\d{10}") || s.user(telno.trim()) != null) {
                throw fail("该手机号无效或已被使用");
            }
            me.telno = telno.trim();
        }
        me.nickname = text(r, "nickname", me.nickname);
        me.description = text(r, "description", me.description);
        me.nation = text(r, "nation", me.nation);
        me.birth = text(r, "birth", me.birth);
        me.zodiac = text(r, "zodiac", me.zodiac);
        me.town = text(r, "town", me.town);
        me.wechat = text(r, "wechat", me.wechat);
        me.phoneNo = text(r, "phone_no", me.phoneNo);
        me.sex = r.num("sex", me.sex) == 1 ? 1 : 0;
        me.height = r.num("height", me.height);
        me.weight = r.num("weight", me.weight);
        me.skin = r.num("skin", me.skin);
        me.face = r.num("face", me.face);
        me.education = r.num("education", me.education);
        me.occupation = r.num("occupation", me.occupation);
        me.marital = r.num("marital", me.marital);
        me.children = r.num("children", me.children);
        me.sonInLaw = r.num("is_son_in_law", me.sonInLaw);
        me.liveInSonInLaw = r.num("live_in_son_in_law", me.liveInSonInLaw);
        me.brethren = r.num("brethren", me.brethren);
        me.income = r.num("income", me.income);
        me.housing = r.num("housing", me.housing);
        me.hasCar = r.num("has_car", me.hasCar);
        me.dayShowTimes = r.num("day_show_times", me.dayShowTimes);
        if (s.regions.containsKey(r.num("area", -1))) {
            me.area = r.num("area", -1);
        }
        if (s.regions.containsKey(r.num("work_in", -1))) {
            me.workIn = r.num("work_in", -1);
        }
        List<Part> head = r.files.get("headimgurl");
        if (head != null && !head.isEmpty()) {
            me.avatar = s.saveFile(head.get(0).filename, head.get(0).bytes);
        }
        me.complete = !me.nickname.isEmpty();
        return ok("保存成功", profile(me, true));
    }

    private static String text(Req r, String k, String current) {
        return r.get(k) == null ? current : r.get(k).trim();
    }

    private Object toggleHidden(Req r) {
        User me = me(r);
        me.hidden = !me.hidden;
        return ok(me.hidden ? "已隐藏个人信息" : "已公开个人信息", m("is_close", me.hidden ? 1 : 0));
    }

    /** A photo not yet sent is null: the app tells a missing photo by null. */
    private Map<String, Object> auth(User u) {
        return m("status", u.authStatus, "real_name", u.realName, "idcard_no", u.idcardNo,
                "idcard_pic_front", orNull(u.picFront), "idcard_pic_back", orNull(u.picBack),
                "idcard_pic_by_hand", orNull(u.picHand));
    }

    private static String orNull(String v) {
        return isEmpty(v) ? null : v;
    }

    private Object setAuth(Req r) {
        User me = me(r);
        if (me.authStatus == 2) {
            throw fail("已通过认证，无需重复提交");
        }
        String[] names = {"idcard_pic_front", "idcard_pic_back", "idcard_pic_by_hand"};
        String[] saved = new String[3];
        for (int i = 0; i < 3; i++) {
            List<Part> p = r.files.get(names[i]);
            if (p == null || p.isEmpty() || p.get(0).bytes.length == 0) {
                throw fail("请上传身份证正面、反面和手持照片");
            }
            saved[i] = s.saveFile(p.get(0).filename, p.get(0).bytes);
        }
        me.picFront = saved[0];
        me.picBack = saved[1];
        me.picHand = saved[2];
        me.realName = text(r, "real_name", me.realName);
        me.idcardNo = text(r, "idcard_no", me.idcardNo);
        me.authStatus = 1;
        return ok("提交成功，等待审核", auth(me));
    }

    // ---------------------------------------------------------------- albums

    private List<Object> albums(User u) {
        List<Object> out = new ArrayList<>();
        for (Album a : s.albums) {
            if (a.owner == u.id) {
                out.add(m("id", a.id, "media_type", a.mediaType, "thumb", a.file));
            }
        }
        return out;
    }

    private Object addAlbums(Req r) {
        User me = me(r);
        int added = 0;
        for (List<Part> parts : r.files.values()) {
            for (Part p : parts) {
                if (p.bytes.length > 0) {
                    s.addAlbum(me.id, s.saveFile(p.filename, p.bytes));
                    added++;
                }
            }
        }
        if (added == 0) {
            throw fail("请选择要上传的照片或视频");
        }
        return ok("上传成功", albums(me));
    }

    private Object deleteAlbum(Req r) {
        User me = me(r);
        int id = r.num("albums_id", -1);
        if (!s.albums.removeIf(a -> a.id == id && a.owner == me.id)) {
            throw fail("该相册内容不存在");
        }
        return ok("删除成功", null);
    }

    // ---------------------------------------------------------------- user lists

    private <T> List<Object> page(List<T> all, Req r, Function<T, Object> f) {
        int page = Math.max(1, r.num("page", 1));
        int size = r.num("pagesize", 20) > 0 ? r.num("pagesize", 20) : 20;
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(f.apply(all.get(i)));
        }
        return out;
    }

    private Object userList(Req r, boolean urgentOnly) {
        User me = viewer(r);
        List<User> found = new ArrayList<>();
        for (User u : s.users.values()) {
            if ((!urgentOnly || u.urgent) && matches(u, r, me)) {
                found.add(u);
            }
        }
        found.sort((a, b) -> a.vip != b.vip ? (a.vip ? -1 : 1) : b.id - a.id);
        return ok("成功", page(found, r, this::card));
    }

    /** The list shows the other sex than the one sent, and only complete, visible, unblocked profiles. */
    private boolean matches(User u, Req r, User me) {
        if (!u.complete || u.hidden || me != null && (u == me || me.blacklist.contains(u.id)
                || u.blacklist.contains(me.id))) {
            return false;
        }
        int sex = r.num("sex", -1);
        return !((sex == 0 || sex == 1) && u.sex == sex)
                && is(r, "marital", u.marital) && is(r, "occupation", u.occupation)
                && is(r, "is_parents", u.parents ? 1 : 0) && is(r, "is_son_in_law", u.sonInLaw)
                && is(r, "live_in_son_in_law", u.liveInSonInLaw) && is(r, "is_nice", u.nice ? 1 : 0)
                && within(r, "age", age(u)) && within(r, "height", u.height)
                && in(r, "work_in", u.workIn) && in(r, "city", u.area) && in(r, "area", u.area)
                && (isEmpty(r.get("town")) || u.town.contains(r.get("town").trim()));
    }

    private static boolean is(Req r, String k, int v) {
        return isEmpty(r.get(k)) || r.num(k, Integer.MIN_VALUE) == v;
    }

    private static boolean within(Req r, String k, int v) {
        if (isEmpty(r.get(k + "_start")) && isEmpty(r.get(k + "_end"))) {
            return true;
        }
        int a = r.num(k + "_start", 0);
        int b = r.num(k + "_end", Integer.MAX_VALUE);
        return v >= Math.min(a, b) && v <= Math.max(a, b);
    }

    /** True when no region filter k is sent (or it is 0), or region id lies in it. */
    private boolean in(Req r, String k, int id) {
        int want = r.num(k, 0);
        if (want <= 0) {
            return true;
        }
        for (Region x = s.regions.get(id); x != null; x = s.regions.get(x.parent)) {
            if (x.id == want) {
                return true;
            }
        }
        return false;
    }

    private Object signUrgent(Req r) {
        User me = me(r);
        if (!me.vip) {
            throw fail("开通会员后再进行发布");
        }
        if (!me.complete) {
            throw fail("请先完善个人资料");
        }
        me.urgent = true;
        return ok("发布成功", null);
    }

    private Object userInfo(Req r) {
        User me = viewer(r);
        User u = target(r);
        if (me != null && u.blacklist.contains(me.id)) {
            throw fail("对方已将你拉黑");
        }
        if (me != null && me != u) {
            recordVisit(me, u);
        }
        boolean limit = limitReached(me, u);
        Map<String, Object> profile = profile(u, entitled(me, u) && !limit);
        profile.put("is_close", limit ? 1 : 0);   // here: today's contact views are used up
        return ok("成功", m("user_id", u.id, "is_vip", u.vip ? 1 : 0, "is_oauth", u.authStatus == 2 ? 1 : 0,
                "is_follow", following(me, u) != null ? 1 : 0, "profile", profile, "album", albums(u)));
    }

    // ---------------------------------------------------------------- follows, visits, blacklist

    private Follow following(User from, User to) {
        for (Follow f : s.follows) {
            if (from != null && f.from == from.id && f.to == to.id) {
                return f;
            }
        }
        return null;
    }

    private Object follow(Req r) {
        User me = me(r);
        User u = target(r);
        if (u == me) {
            throw fail("不能关注自己");
        }
        Follow f = following(me, u);
        if (f != null) {
            s.follows.remove(f);
            return ok("已取消关注", m("status", 0));
        }
        f = new Follow();
        f.id = s.newId();
        f.from = me.id;
        f.to = u.id;
        f.time = System.currentTimeMillis();
        s.follows.add(f);
        return ok("关注成功", m("status", 1));
    }

    private int mutual(User a, User b) {
        return following(a, b) != null && following(b, a) != null ? 1 : 0;
    }

    /** A row of the follow and visit lists: the other user under from_* (they → me) or to_* (me → them). */
    private Map<String, Object> row(User me, int otherId, int handel, boolean fromThem) {
        User o = s.users.get(otherId);
        String side = fromThem ? "from" : "to";
        return m("user_id", o.id, "handel", handel, "follow_id", "" + handel, "follow_each_status", mutual(me, o),
                side + "_profile", profile(o, false), side + "_user_base", base(o));
    }

    private Object follows(Req r) {
        User me = me(r);
        boolean followers = r.num("get_type", 0) == 1;
        if (followers && !me.vip) {
            throw fail("开通会员后可查看谁关注了我");
        }
        List<Follow> rows = new ArrayList<>();
        for (Follow f : s.follows) {
            int other = followers ? f.from : f.to;
            if ((followers ? f.to : f.from) == me.id && s.users.containsKey(other)) {
                rows.add(0, f);
            }
        }
        return ok("成功", page(rows, r, f -> row(me, followers ? f.from : f.to, f.id, followers)));
    }

    private Object delFollow(Req r) {
        User me = me(r);
        int id = r.num("follow_id", -1);
        if (!s.follows.removeIf(f -> f.id == id && (f.to == me.id || f.from == me.id))) {
            throw fail("关注关系不存在");
        }
        return ok("删除成功", null);
    }

    /** Viewing a profile adds (or refreshes) a row on both sides' histories. */
    private void recordVisit(User from, User to) {
        s.visits.removeIf(v -> v.owner == to.id && v.other == from.id && v.incoming
                || v.owner == from.id && v.other == to.id && !v.incoming);
        for (int side = 0; side < 2; side++) {
            Visit v = new Visit();
            v.id = s.newId();
            v.owner = side == 0 ? to.id : from.id;
            v.other = side == 0 ? from.id : to.id;
            v.incoming = side == 0;
            v.time = System.currentTimeMillis();
            s.visits.add(v);
        }
    }

    private Object visits(Req r) {
        User me = me(r);
        boolean incoming = r.num("get_type", 0) == 0;
        List<Visit> rows = new ArrayList<>();
        for (Visit v : s.visits) {
            if (v.owner == me.id && v.incoming == incoming && s.users.containsKey(v.other)) {
                rows.add(0, v);
            }
        }
        return ok("成功", page(rows, r, v -> row(me, v.other, v.id, incoming)));
    }

    /** The app sends only the row id (handel), no token. */
    private Object delVisit(Req r) {
        int id = r.num("handel", -1);
        if (!s.visits.removeIf(v -> v.id == id)) {
            throw fail("记录不存在");
        }
        return ok("删除成功", null);
    }

    private Object visitCount(Req r) {
        User me = me(r);
        int n = 0;
        for (Visit v : s.visits) {
            n += v.owner == me.id && v.incoming ? 1 : 0;
        }
        return ok("成功", m("visits_count", "" + n));
    }

    private Object block(Req r) {
        User me = me(r);
        User u = target(r);
        if (u == me) {
            throw fail("不能拉黑自己");
        }
        me.blacklist.add(u.id);
        s.follows.removeIf(f -> f.from == me.id && f.to == u.id);
        return ok("已拉黑", m("status", 1));
    }

    // ---------------------------------------------------------------- articles, pages, settings

    private Object articles(Req r) {
        User me = viewer(r);
        List<Article> rows = new ArrayList<>();
        for (Article a : s.articles) {
            if (me == null || !me.deletedArticles.contains(a.id)) {
                rows.add(a);
            }
        }
        rows.sort((a, b) -> Long.compare(b.createAt, a.createAt));
        return ok("成功", page(rows, r, a -> m("article_id", a.id, "title", a.title, "summary", a.summary,
                "create_at", "" + a.createAt, "read_status", me != null && me.readArticles.contains(a.id) ? 1 : 0)));
    }

    private Article findArticle(Req r) {
        for (Article a : s.articles) {
            if (a.id == r.num("article_id", -1)) {
                return a;
            }
        }
        throw fail("资讯不存在");
    }

    private Object article(Req r) {
        User me = viewer(r);
        Article a = findArticle(r);
        if (me != null) {
            me.readArticles.add(a.id);
        }
        return ok("成功", m("article_id", a.id, "title", a.title, "details", a.details, "create_at", "" + a.createAt));
    }

    private Object delArticle(Req r) {
        User me = me(r);
        me.deletedArticles.add(findArticle(r).id);
        return ok("删除成功", null);
    }

    private Object feedback(Req r) {
        User me = me(r);
        String content = r.get("content");
        if (isEmpty(content)) {
            throw fail("请输入反馈内容");
        }
        s.feedback.add(new String[]{"" + me.id, content.trim()});
        return ok("提交成功，感谢您的反馈", null);
    }

    private Object page(Req r) {
        String html = s.pages.get(r.num("page_id", -1));
        if (html == null) {
            throw fail("页面不存在");
        }
        return ok("成功", m("page_id", r.num("page_id", -1), "page_details", html));
    }

    private Object advs(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject ad : s.ads) {
            if (ad.get("position").getAsInt() == r.num("adv_position_id", -1)) {
                out.add(m("adv_id", ad.get("id").getAsInt(), "adv_title", ad.get("title").getAsString(),
                        "adv_pic", ad.get("pic").getAsString(), "adv_link", ad.get("link").getAsString()));
            }
        }
        return ok("成功", out);
    }

    private Object price(Req r) {
        String p = s.prices.get(r.num("get_type", -1));
        if (p == null) {
            throw fail("未设置价格");
        }
        return ok("成功", m("price", p));
    }

    /** Offers the seed's latest version only when it is newer than the version sent. */
    private Object checkVersion(Req r) {
        JsonObject v = s.latestVersion;
        String latest = v.get("version_name").getAsString();
        if (compare(latest, r.get("version") == null ? "0" : r.get("version")) <= 0) {
            return reply(0, "已是最新版本", null);
        }
        return ok("发现新版本", m("version_name", latest, "version_code", v.get("version_code").getAsInt(),
                "update_desc", v.get("update_desc").getAsString(), "update_links", v.get("update_links").getAsString()));
    }

    static int compare(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    // ---------------------------------------------------------------- regions

    private List<Object> regionTree(List<Region> list, int level) {
        List<Object> out = new ArrayList<>();
        for (Region x : list) {
            Map<String, Object> node = m("area_id", x.id, "region_name", x.name);
            if (level < 3) {
                node.put("children", regionTree(x.children, level + 1));
            }
            out.add(node);
        }
        return out;
    }

    /** By name, ignoring a trailing 市/省: cities first, then provinces, then districts. */
    private Object queryRegion(Req r) {
        String want = r.get("region_name") == null ? "" : r.get("region_name").trim().replaceAll("[市省]$", "");
        for (int depth : new int[]{2, 1, 3}) {
            for (Region x : s.regions.values()) {
                if (!want.isEmpty() && chainDepth(x) == depth && x.name.replaceAll("[市省]$", "").equals(want)) {
                    return ok("成功", m("area_id", x.id, "region_name", x.name));
                }
            }
        }
        throw fail("未找到该地区");
    }

    private int chainDepth(Region x) {
        int d = 0;
        for (Region y = x; y != null; y = s.regions.get(y.parent)) {
            d++;
        }
        return d;
    }

    // ---------------------------------------------------------------- payment (always unpaid)

    /** An unpaid order, reused while it stays unpaid; nothing here ever marks it paid. */
    private Order order(User me, String kind, int target, int payType) {
        for (Order o : s.orders) {
            if (!o.paid && o.user == me.id && o.kind.equals(kind) && o.target == target) {
                o.payType = payType;
                return o;
            }
        }
        Order o = new Order();
        o.no = "SO" + System.currentTimeMillis() + s.newId();
        o.kind = kind;
        o.user = me.id;
        o.target = target;
        o.payType = payType;
        o.amount = s.prices.get(kind.equals("vip") ? 1 : 2);
        s.orders.add(o);
        return o;
    }

    /** What both pay SDKs need: an Alipay order string and the fields of a WeChat PayReq. */
    private Map<String, Object> payData(Order o) {
        String stamp = "" + System.currentTimeMillis() / 1000;
        String subject = o.kind.equals("vip") ? "会员一年" : "查看联系方式";
        String sign = Integer.toHexString((o.no + o.amount + stamp).hashCode());
        return m("order_no", o.no, "amount", o.amount, "pay_type", o.payType, "paid", 0,
                "order_string", "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + stamp
                        + "&biz_content={\"out_trade_no\":\"" + o.no + "\",\"total_amount\":\"" + o.amount
                        + "\",\"subject\":\"" + subject + "\"}&sign=" + sign,
                "appid", "wx-stub-app", "partnerid", "1900000109", "prepayid", "wx" + o.no, "package", "Sign=WXPay",
                "noncestr", Integer.toHexString(o.no.hashCode()), "timestamp", stamp, "sign", sign);
    }

    private Object becomeVip(Req r) {
        User me = me(r);
        if (me.vip) {
            throw fail("您已经是会员");
        }
        return ok("订单已创建，待支付", payData(order(me, "vip", 0, r.num("pay_type", 1))));
    }

    /** Contact of a user: shown to the user, VIPs and buyers (up to the user's daily limit); otherwise status 0 with an unpaid order. */
    private Object contact(Req r) {
        User me = me(r);
        User u = target(r);
        if (u.blacklist.contains(me.id)) {
            throw fail("对方已将你拉黑");
        }
        if (limitReached(me, u)) {
            return ok("成功", m("status", 0, "describe", "今日联系方式查看已达上限", "telno", "", "phone_no", ""));
        }
        if (entitled(me, u)) {
            if (me != u) {
                u.shownTo.add(me.id);
            }
            return ok("成功", m("status", 1, "describe", "", "telno", u.telno, "phone_no", u.phoneNo, "wechat", u.wechat));
        }
        Order o = order(me, "contact", u.id, r.num("pay_type", 2));
        return ok("支付后查看", m("status", 0, "describe", "", "telno", "", "phone_no", "",
                "pre_pay_result", m("order_no", o.no, "pre_pay_params", StubServer.GSON.toJson(payData(o)))));
    }

    private static boolean isEmpty(String v) {
        return v == null || v.trim().isEmpty();
    }
}
