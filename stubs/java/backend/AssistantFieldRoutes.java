/*
 * Part of the back-end stand-in (see BackendServer): the assistant's field work under
 * assistant/v1/wxauth: property surveys and their approval, photo categories. Each call answers
 * only a bound device (WelviliaRoutes.bindingRefusal); the caller is the employee of
 * "assistantEmployees" with the device's openId, whose "permissions" hold what they may do and
 * "leaderId" who approves their surveys.
 * Surveys ("surveys"): status 0 to be submitted, 1 in approval (task assigned to the creator's
 * leader), 2 approved, 3 voided; their photos in "surveyPhotos", whose files the image server's
 * path of each photoURL serves. Follow-ups ("assistantFollows") in the types of "followTypes".
 * Attendance: the working rule of each department ("attendanceRules": office lat/lng, range in
 * metres), the check-in types ("attendanceTypes"), check-ins ("attendances") and their photos
 * ("attendancePhotos"). Take-looks ("inspections") of customers ("assistantCustomers") and
 * properties; departments and their employees are those of "assistantEmployees". Common phrases
 * ("followPhrases") in the categories of "followPhraseTypes"; push settings per device
 * ("pushMachines").
 */
package backend;

import static backend.BackendServer.find;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.Base64;

import javax.imageio.ImageIO;

class AssistantFieldRoutes {

    static void register(BackendServer backend) {
        for (Object photo : backend.table("surveyPhotos")) {
            servePhoto(backend, (JSONObject) photo);
        }
        guarded(backend, "survey/getList", (call, me) -> surveyList(backend, call, me));
        guarded(backend, "survey/addCheck", (call, me) -> addCheck(backend, call, me));
        guarded(backend, "survey/get", (call, me) -> {
            JSONObject survey = find(backend.table("surveys"), "surveyId", call.str("surveyId"));
            if (survey == null || !maySee(survey, me)) {
                return Envelopes.welviliaError("-1", "无该实勘查看权限");
            }
            return Envelopes.welvilia(surveyDetail(backend, survey, me));
        });
        guarded(backend, "survey/add", (call, me) -> {
            if (!can(me, "实勘新增")) {
                return Envelopes.welviliaError("-1", "无新增实勘权限");
            }
            JSONArray surveys = backend.table("surveys");
            JSONObject survey = new JSONObject(true);
            survey.put("surveyId", nextId(surveys, "surveyId", 9001));
            survey.put("propertyId", Long.valueOf(call.str("propertyId")));
            JSONObject property = find(backend.table("assistantProperties"), "propertyId", call.str("propertyId"));
            survey.put("propertyNo", property == null ? null : property.get("propertyNo"));
            survey.put("status", 0);
            for (String key : new String[]{"lat", "lng", "address", "remark"}) {
                survey.put(key, call.str(key));
            }
            survey.put("createdUserId", me.get("employeeId"));
            survey.put("createdUserName", me.get("name"));
            survey.put("createdUserDeptName", me.get("deptName"));
            survey.put("creatorLeaderId", me.get("leaderId"));
            survey.put("createdTime", System.currentTimeMillis());
            survey.put("updatedTime", System.currentTimeMillis());
            survey.put("workFlowList", new JSONArray());
            surveys.add(survey);
            JSONObject reply = new JSONObject();
            reply.put("surveyId", survey.get("surveyId"));
            return Envelopes.welvilia(reply);
        });
        guarded(backend, "survey/update", (call, me) -> updateSurvey(backend, call, me));
        guarded(backend, "surveyPhoto/upload", (call, me) -> {
            JSONObject survey = find(backend.table("surveys"), "surveyId", call.str("businessId"));
            byte[] image = call.files.get("uploadfile");
            if (survey == null || !isCreator(survey, me)) {
                return Envelopes.welviliaError("-1", "实勘不存在");
            }
            if (image == null || image.length == 0) {
                return Envelopes.welviliaError("-1", "请选择图片");
            }
            JSONObject category = find(backend.table("photoCategories"), "categoryId", call.str("photoCategoryId"));
            JSONArray photos = backend.table("surveyPhotos");
            JSONObject photo = new JSONObject(true);
            photo.put("photoId", nextId(photos, "photoId", 1));
            photo.put("surveyId", survey.get("surveyId"));
            photo.put("photoCategoryId", category == null ? null : category.get("categoryId"));
            photo.put("photoCategoryName", category == null ? null : category.get("cnName"));
            photo.put("photoURL", "http://imgserver.example/survey/" + photo.get("photoId") + ".jpg");
            photo.put("data", Base64.getEncoder().encodeToString(image));
            photos.add(photo);
            servePhoto(backend, photo);
            JSONObject reply = new JSONObject();
            reply.put("photoId", photo.get("photoId"));
            reply.put("photoUrl", photo.get("photoURL"));
            return Envelopes.welvilia(reply);
        });
        guarded(backend, "surveyPhoto/delete", (call, me) -> {
            JSONArray photos = backend.table("surveyPhotos");
            JSONObject photo = find(photos, "photoId", call.str("photoId"));
            JSONObject survey = photo == null ? null : find(backend.table("surveys"), "surveyId", photo.getString("surveyId"));
            if (survey == null || !isCreator(survey, me)) {
                return Envelopes.welviliaError("-1", "图片不存在");
            }
            photos.remove(photo);
            return Envelopes.welvilia(null);
        });
        guarded(backend, "common/getPropertyPhotoCategoryList",
                (call, me) -> Envelopes.welvilia(backend.table("photoCategories")));
        guarded(backend, "workFlow/ajaxCommentEntity", (call, me) -> audit(backend, call, me));
        guarded(backend, "follow/getFollowType", (call, me) -> Envelopes.welvilia(backend.table("followTypes")));
        guarded(backend, "follow/writeFollow", (call, me) -> writeFollow(backend, call, me));
        guarded(backend, "kq/getWorkTime", (call, me) -> {
            JSONObject rule = find(backend.table("attendanceRules"), "deptId", me.getString("deptId"));
            JSONObject reply = new JSONObject(true);
            for (String key : new String[]{"ruleWork", "ruleWorkOff", "range", "lat", "lng"}) {
                reply.put(key, rule == null ? null : rule.get(key));
            }
            return Envelopes.welvilia(reply);
        });
        guarded(backend, "kq/getAttendanceTypeList", (call, me) -> Envelopes.welvilia(backend.table("attendanceTypes")));
        guarded(backend, "kq/uploadPhoto", (call, me) -> {
            byte[] image = call.files.get("file");
            if (image == null || image.length == 0) {
                return Envelopes.welviliaError("-1", "请选择图片");
            }
            JSONArray photos = backend.table("attendancePhotos");
            JSONObject photo = new JSONObject(true);
            photo.put("photoId", nextId(photos, "photoId", 1));
            photo.put("employeeId", me.get("employeeId"));
            photo.put("photoUrl", "http://imgserver.example/kq/" + photo.get("photoId") + ".jpg");
            photo.put("data", Base64.getEncoder().encodeToString(image));
            photos.add(photo);
            backend.route(URI.create(photo.getString("photoUrl")).getPath().substring(1),
                    file -> Base64.getDecoder().decode(photo.getString("data")));
            return Envelopes.welvilia(photo.getString("photoUrl"));
        });
        guarded(backend, "kq/addNewAttendance", (call, me) -> addAttendance(backend, call, me));
        guarded(backend, "common/getDepartmentList", (call, me) -> {
            JSONArray departments = new JSONArray();
            for (Object row : backend.table("assistantEmployees")) {
                JSONObject employee = (JSONObject) row;
                if (find(departments, "deptId", employee.getString("deptId")) == null) {
                    JSONObject department = new JSONObject(true);
                    department.put("deptId", employee.get("deptId"));
                    department.put("deptName", employee.get("deptName"));
                    departments.add(department);
                }
            }
            return Envelopes.welvilia(departments);
        });
        guarded(backend, "common/getEmployeeList", (call, me) -> {
            JSONArray employees = new JSONArray();
            for (Object row : backend.table("assistantEmployees")) {
                JSONObject employee = (JSONObject) row;
                if (employee.getString("deptId").equals(call.str("id"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("employeeId", employee.getString("employeeId"));
                    item.put("name", employee.get("name"));
                    item.put("deptId", employee.get("deptId"));
                    item.put("deptName", employee.get("deptName"));
                    employees.add(item);
                }
            }
            return Envelopes.welvilia(employees);
        });
        guarded(backend, "inspection/add", (call, me) -> addInspection(backend, call));
        guarded(backend, "customer/list", (call, me) -> Envelopes.welvilia(listCustomers(backend, call, me)));
        guarded(backend, "common/getListByConfigName", (call, me) -> {
            JSONArray types = new JSONArray();
            for (Object row : backend.table("followPhraseTypes")) {
                JSONObject type = (JSONObject) row;
                if (type.getString("configName").equals(call.str("configName"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("configId", type.get("configId"));
                    item.put("configValue", type.get("configValue"));
                    types.add(item);
                }
            }
            return Envelopes.welvilia(types);
        });
        // The phrases of a follow type (房源跟进, 客源跟进), of one category when configId is given
        guarded(backend, "common/getFollowPhraseList", (call, me) -> {
            JSONArray phrases = new JSONArray();
            for (Object row : backend.table("followPhrases")) {
                JSONObject phrase = (JSONObject) row;
                if (phrase.getString("type").equals(call.str("type")) && matches(call.str("configId"), phrase.getString("configId"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("category", phrase.get("category"));
                    item.put("contents", phrase.get("contents"));
                    phrases.add(item);
                }
            }
            return Envelopes.welvilia(phrases);
        });
        guarded(backend, "machine/getMachineByOpenId", (call, me) -> {
            JSONObject machine = find(backend.table("pushMachines"), "openId", call.headers.get("x-auth-openid"));
            return machine == null ? Envelopes.welviliaError("-1", "设备未注册推送") : Envelopes.welvilia(machine);
        });
        // The caller's own device's switches; the body's device fields are not the caller's to change
        guarded(backend, "machine/update", (call, me) -> {
            JSONObject machine = find(backend.table("pushMachines"), "openId", call.headers.get("x-auth-openid"));
            if (machine == null) {
                return Envelopes.welviliaError("-1", "设备未注册推送");
            }
            for (String key : new String[]{"pushStatus", "pushNews", "pushEmail", "pushMicroShop", "pushApproval"}) {
                machine.put(key, Boolean.parseBoolean(call.str(key)));
            }
            return Envelopes.welvilia(null);
        });
        // The web tabs' status check: the bound device's employee
        guarded(backend, "index/personData", (call, me) -> {
            JSONObject person = new JSONObject(true);
            for (String key : new String[]{"employeeId", "name", "deptId", "deptName"}) {
                person.put(key, me.get(key));
            }
            person.put("status", 1);
            return Envelopes.welvilia(person);
        });
    }

    /** Answers a call of a bound device, with the device's employee. */
    interface FieldHandler {
        Object handle(BackendServer.Call call, JSONObject me) throws Exception;
    }

    static void guarded(BackendServer backend, String path, FieldHandler handler) {
        backend.route("assistant/v1/wxauth/" + path, call -> {
            JSONObject refusal = WelviliaRoutes.bindingRefusal(backend, call);
            if (refusal != null) {
                return refusal;
            }
            JSONObject me = find(backend.table("assistantEmployees"), "openId", call.headers.get("x-auth-openid"));
            return handler.handle(call, me == null ? new JSONObject() : me);
        });
    }

    // ---- surveys

    private static JSONObject surveyList(BackendServer backend, BackendServer.Call call, JSONObject me) {
        JSONArray list = new JSONArray();
        for (Object row : backend.table("surveys")) {
            JSONObject survey = (JSONObject) row;
            if (!survey.getString("propertyId").equals(call.str("propertyId"))) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"surveyId", "propertyId", "status", "remark", "lat", "lng", "address",
                    "createdUserName", "createdUserDeptName", "createdTime", "updatedTime", "audiRemark", "rejectRemark"}) {
                item.put(key, survey.get(key));
            }
            JSONArray photos = photosOf(backend, survey);
            item.put("photoCount", photos.size());
            item.put("photoUrl", photos.isEmpty() ? null : photos.getJSONObject(0).get("photoURL"));
            item.put("viewPermission", maySee(survey, me));
            item.put("forMe", isCreator(survey, me));
            list.add(item);
        }
        return Envelopes.welvilia(list);
    }

    /** May the caller add a survey (1), and the first hindrance: an own draft (2), one in approval (3), an approved one (4, asks). */
    private static JSONObject addCheck(BackendServer backend, BackendServer.Call call, JSONObject me) {
        boolean draft = false, approving = false, approved = false;
        for (Object row : backend.table("surveys")) {
            JSONObject survey = (JSONObject) row;
            if (survey.getString("propertyId").equals(call.str("propertyId"))) {
                int status = survey.getIntValue("status");
                draft |= status == 0 && isCreator(survey, me);
                approving |= status == 1;
                approved |= status == 2;
            }
        }
        JSONObject reply = new JSONObject(true);
        reply.put("mapChild1", check(can(me, "实勘新增"), 1, "无新增实勘权限"));
        reply.put("mapChild2", check(draft, 2, "您在该房源有待提交的实勘，请先提交或作废"));
        reply.put("mapChild3", check(approving, 3, "该房源有实勘正在审批中，暂不能新增"));
        reply.put("mapChild4", check(approved, 4, "该房源已有审核通过的实勘，是否继续新增？"));
        return Envelopes.welvilia(reply);
    }

    private static JSONObject check(boolean status, int code, String message) {
        JSONObject child = new JSONObject(true);
        child.put("status", status);
        child.put("statusCode", code);
        child.put("message", message);
        return child;
    }

    private static JSONObject surveyDetail(BackendServer backend, JSONObject survey, JSONObject me) {
        JSONObject detail = new JSONObject(true);
        JSONObject bean = new JSONObject(true);
        for (String key : new String[]{"surveyId", "propertyId", "propertyNo", "status", "remark", "lat", "lng",
                "address", "createdUserName", "createdUserDeptName", "audiRemark", "rejectRemark"}) {
            bean.put(key, survey.get(key));
        }
        detail.put("survey", bean);
        detail.put("photoList", photosOf(backend, survey));
        // the steps numbered in their order, from one
        JSONArray flow = new JSONArray();
        for (Object step : survey.getJSONArray("workFlowList")) {
            JSONObject numbered = (JSONObject) ((JSONObject) step).clone();
            numbered.put("taskNo", (flow.size() + 1) + ".");
            flow.add(numbered);
        }
        detail.put("workFlowList", flow);
        boolean mayAudit = survey.getIntValue("status") == 1 && me.getString("employeeId") != null
                && me.getString("employeeId").equals(survey.getString("assigneeId"));
        detail.put("auditAbility", mayAudit);
        JSONObject audit = new JSONObject(true);
        audit.put("taskId", mayAudit ? survey.get("taskId") : null);
        audit.put("procInstId", mayAudit ? survey.get("procInstId") : null);
        detail.put("auditData", audit);
        return detail;
    }

    /** Save (0, a draft or a rejected one), submit (1: the creator's leader gets the task) or void (3); only the creator's. */
    private static JSONObject updateSurvey(BackendServer backend, BackendServer.Call call, JSONObject me) {
        JSONObject survey = find(backend.table("surveys"), "surveyId", call.str("surveyId"));
        if (survey == null || !isCreator(survey, me)) {
            return Envelopes.welviliaError("-1", "实勘不存在");
        }
        int to = Integer.parseInt(call.str("status"));
        if (survey.getIntValue("status") != 0 || (to != 0 && to != 1 && to != 3)) {
            return Envelopes.welviliaError("-1", "实勘当前状态不能修改");
        }
        if (to == 1 && !hasHouseTypePhoto(backend, survey)) {
            return Envelopes.welviliaError("-1", "无房型图，无法提交审核");
        }
        if (to == 0 || call.str("remark") != null && !call.str("remark").isEmpty()) {
            survey.put("remark", call.str("remark"));
        }
        survey.put("status", to);
        survey.put("updatedTime", System.currentTimeMillis());
        if (to == 1) {
            JSONObject leader = find(backend.table("assistantEmployees"), "employeeId", me.getString("leaderId"));
            JSONArray flow = survey.getJSONArray("workFlowList");
            flow.add(step("提交实勘", me.getString("name"), "1", survey.getString("remark")));
            flow.add(step("实勘审批", leader == null ? null : leader.getString("name"), "3", null));
            survey.put("assigneeId", me.get("leaderId"));
            survey.put("procInstId", "P" + survey.get("surveyId"));
            survey.put("taskId", "T" + survey.get("surveyId") + "-" + flow.size());
        }
        JSONObject reply = new JSONObject();
        reply.put("surveyId", survey.get("surveyId"));
        return Envelopes.welvilia(reply);
    }

    /** The assignee's verdict on the survey's open task: consent approves (2), reject returns it to its creator (0). */
    private static JSONObject audit(BackendServer backend, BackendServer.Call call, JSONObject me) {
        JSONObject survey = null;
        for (Object row : backend.table("surveys")) {
            JSONObject candidate = (JSONObject) row;
            if (candidate.getIntValue("status") == 1 && String.valueOf(call.str("taskId")).equals(candidate.getString("taskId"))
                    && String.valueOf(call.str("procInstId")).equals(candidate.getString("procInstId"))) {
                survey = candidate;
            }
        }
        if (!"PROPERTY_SURVERY".equals(call.str("module")) || survey == null) {
            return Envelopes.welviliaError("-1", "审批任务不存在");
        }
        if (!String.valueOf(me.getString("employeeId")).equals(survey.getString("assigneeId"))) {
            return Envelopes.welviliaError("-1", "无审批权限");
        }
        String message = call.str("message");
        if (message == null || message.trim().isEmpty()) {
            return Envelopes.welviliaError("-1", "请输入审批意见");
        }
        boolean consent = "consent".equals(call.str("type"));
        if (!consent && !"reject".equals(call.str("type"))) {
            return Envelopes.welviliaError("-1", "审批结果无效");
        }
        JSONArray flow = survey.getJSONArray("workFlowList");
        JSONObject task = flow.getJSONObject(flow.size() - 1);
        task.put("runningState", consent ? "1" : "2");
        task.put("message", message);
        task.put("time", System.currentTimeMillis());
        survey.put(consent ? "audiRemark" : "rejectRemark", message);
        survey.put("status", consent ? 2 : 0);
        survey.put("assigneeId", null);
        survey.put("taskId", null);
        return Envelopes.welvilia(null);
    }

    // ---- follow-ups

    /** A follow-up of a property or a customer (one of the two uuids), in one of the follow types, with its text. */
    private static JSONObject writeFollow(BackendServer backend, BackendServer.Call call, JSONObject me) {
        String property = call.str("propertyUuid");
        String customer = call.str("customerUuid");
        boolean ofProperty = property != null && !property.isEmpty();
        boolean ofCustomer = customer != null && !customer.isEmpty();
        if (ofProperty == ofCustomer) {
            return Envelopes.welviliaError("-1", "请指定跟进的房源或客源");
        }
        if (find(backend.table("followTypes"), "configValue", call.str("followType")) == null) {
            return Envelopes.welviliaError("-1", "请选择跟进方式！");
        }
        String contents = call.str("contents");
        if (contents == null || contents.trim().isEmpty()) {
            return Envelopes.welviliaError("-1", "请填写/选择跟进内容");
        }
        JSONArray follows = backend.table("assistantFollows");
        JSONObject follow = new JSONObject(true);
        follow.put("followId", nextId(follows, "followId", 1));
        follow.put("propertyUuid", ofProperty ? property : null);
        follow.put("customerUuid", ofCustomer ? customer : null);
        follow.put("followType", call.str("followType"));
        follow.put("contents", contents);
        follow.put("employeeId", me.get("employeeId"));
        follow.put("employeeName", me.get("name"));
        follow.put("followTime", System.currentTimeMillis());
        follows.add(follow);
        return Envelopes.welvilia(null);
    }

    // ---- attendance, take-looks, customers

    /** A check-in of a known type at the request's place; 上班 only within the range of the department's rule, 带看 of an own take-look. */
    private static JSONObject addAttendance(BackendServer backend, BackendServer.Call call, JSONObject me) {
        JSONObject type = find(backend.table("attendanceTypes"), "attendTypeId", call.str("attendTypeId"));
        if (type == null) {
            return Envelopes.welviliaError("-1", "请选择签到类型");
        }
        if (call.str("lat") == null || call.str("lng") == null) {
            return Envelopes.welviliaError("-1", "定位失败");
        }
        double lat = Double.parseDouble(call.str("lat"));
        double lng = Double.parseDouble(call.str("lng"));
        JSONObject rule = find(backend.table("attendanceRules"), "deptId", me.getString("deptId"));
        if ("上班".equals(type.getString("typeName")) && rule != null && rule.getString("range") != null
                && !"0".equals(rule.getString("range"))
                && distance(lat, lng, rule.getDoubleValue("lat"), rule.getDoubleValue("lng")) >= rule.getDoubleValue("range")) {
            return Envelopes.welviliaError("-1", "不在打卡范围内");
        }
        String inspectionId = call.str("inspectionrecordId");
        if ("带看".equals(type.getString("typeName")) && inspectionId != null) {
            JSONObject inspection = find(backend.table("inspections"), "inspectionId", inspectionId);
            if (inspection == null || !inspection.getString("employeeId").equals(me.getString("employeeId"))) {
                return Envelopes.welviliaError("-1", "带看记录不存在");
            }
        }
        JSONArray attendances = backend.table("attendances");
        JSONObject attendance = new JSONObject(true);
        attendance.put("attendanceId", nextId(attendances, "attendanceId", 1));
        attendance.put("employeeId", me.get("employeeId"));
        attendance.put("attendTypeId", type.get("attendTypeId"));
        attendance.put("typeName", type.get("typeName"));
        for (String key : new String[]{"lat", "lng", "address", "remark", "attendPhoto", "inspectionrecordId"}) {
            attendance.put(key, call.str(key));
        }
        attendance.put("time", System.currentTimeMillis());
        attendances.add(attendance);
        return Envelopes.welvilia(attendance.getIntValue("attendanceId"));
    }

    /** Metres between two points (great circle). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6378137 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A take-look: an employee of the department, known properties ("5001,5002,"), the customer when given or required. */
    private static JSONObject addInspection(BackendServer backend, BackendServer.Call call) {
        JSONObject employee = find(backend.table("assistantEmployees"), "employeeId", call.str("employeeId"));
        if (employee == null || !employee.getString("deptId").equals(call.str("deptId"))) {
            return Envelopes.welviliaError("-1", "请选择经纪人");
        }
        String customerId = call.str("customerId");
        if (customerId == null || customerId.isEmpty()) {
            if ("1".equals(backend.store.getJSONObject("managementOption").getString("inspection_MustHasCusWhenAdd"))) {
                return Envelopes.welviliaError("-1", "请选择客源");
            }
        } else if (find(backend.table("assistantCustomers"), "customerId", customerId) == null) {
            return Envelopes.welviliaError("-1", "客源不存在");
        }
        JSONArray propertyIds = new JSONArray();
        for (String id : String.valueOf(call.str("propertyIds")).split(",")) {
            if (!id.trim().isEmpty()) {
                if (find(backend.table("assistantProperties"), "propertyId", id.trim()) == null) {
                    return Envelopes.welviliaError("-1", "房源不存在");
                }
                propertyIds.add(Long.valueOf(id.trim()));
            }
        }
        if (propertyIds.isEmpty()) {
            return Envelopes.welviliaError("-1", "请至少选择一套房源");
        }
        String date = call.str("inspectionDate");
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return Envelopes.welviliaError("-1", "请选择带看日期");
        }
        JSONArray inspections = backend.table("inspections");
        JSONObject inspection = new JSONObject(true);
        inspection.put("inspectionId", nextId(inspections, "inspectionId", 1));
        inspection.put("customerId", customerId == null || customerId.isEmpty() ? null : customerId);
        inspection.put("propertyIds", propertyIds);
        inspection.put("employeeId", employee.get("employeeId"));
        inspection.put("employeeName", employee.get("name"));
        inspection.put("deptId", employee.get("deptId"));
        inspection.put("inspectionDate", date);
        inspection.put("tradeType", call.str("tradeType"));
        inspections.add(inspection);
        return Envelopes.welvilia(inspection.getString("inspectionId"));
    }

    /**
     * One page (10) of the customers that pass the body's filters: keyword (name or number), trade,
     * status, district, department, employee, or the caller's own ("own").
     */
    private static JSONArray listCustomers(BackendServer backend, BackendServer.Call call, JSONObject me) {
        String keyword = call.str("keyword");
        String dept = "-1".equals(call.str("deptId")) ? null : call.str("deptId");
        String own = "own".equals(call.str("searchType")) ? me.getString("employeeId") : null;
        JSONArray rows = new JSONArray();
        for (Object row : backend.table("assistantCustomers")) {
            JSONObject c = (JSONObject) row;
            if ((keyword == null || keyword.isEmpty() || c.getString("contactName").contains(keyword) || c.getString("customerId").equals(keyword))
                    && matches(call.str("trade"), c.getString("tradeType"))
                    && matches(call.str("tradeStatus"), c.getString("tradeStatus"))
                    && matches(call.str("districtId"), c.getString("districtId"))
                    && matches(dept, c.getString("deptId1"))
                    && matches(call.str("empId"), c.getString("employeeId1"))
                    && matches(own, c.getString("employeeId1"))) {
                JSONObject item = (JSONObject) c.clone();
                item.remove("districtId");
                item.remove("deptId1");
                item.remove("employeeId1");
                rows.add(item);
            }
        }
        int page = call.str("pageNum") == null ? 1 : Integer.parseInt(call.str("pageNum"));
        JSONArray out = new JSONArray();
        out.addAll(rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10)));
        return out;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static JSONObject step(String name, String assignee, String state, String message) {
        JSONObject step = new JSONObject(true);
        step.put("name", name);
        step.put("assigneeStr", assignee);
        step.put("runningState", state);
        step.put("message", message);
        step.put("time", "1".equals(state) ? System.currentTimeMillis() : null);
        return step;
    }

    private static boolean hasHouseTypePhoto(BackendServer backend, JSONObject survey) {
        for (Object photo : photosOf(backend, survey)) {
            if ("房型图".equals(((JSONObject) photo).getString("photoCategoryName"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONArray photosOf(BackendServer backend, JSONObject survey) {
        JSONArray photos = new JSONArray();
        for (Object row : backend.table("surveyPhotos")) {
            if (((JSONObject) row).getString("surveyId").equals(survey.getString("surveyId"))) {
                JSONObject photo = new JSONObject(true);
                photo.putAll((JSONObject) row);
                photo.remove("data");
                photos.add(photo);
            }
        }
        return photos;
    }

    /** The creator, and the leader who approves their surveys, see a survey. */
    private static boolean maySee(JSONObject survey, JSONObject me) {
        return isCreator(survey, me) || me.getString("employeeId") != null
                && me.getString("employeeId").equals(survey.getString("creatorLeaderId"))
                || can(me, "实勘查看");
    }

    private static boolean isCreator(JSONObject survey, JSONObject me) {
        return me.getString("employeeId") != null && me.getString("employeeId").equals(survey.getString("createdUserId"));
    }

    /** The image server's file of a survey photo: what was uploaded, a plain grey picture for a seeded one. */
    private static void servePhoto(BackendServer backend, JSONObject photo) {
        backend.route(URI.create(photo.getString("photoURL")).getPath().substring(1), call -> {
            if (!backend.table("surveyPhotos").contains(photo)) {
                return Envelopes.netError(404, "图片不存在");
            }
            if (photo.getString("data") != null) {
                return Base64.getDecoder().decode(photo.getString("data"));
            }
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D paint = image.createGraphics();
            paint.setColor(Color.LIGHT_GRAY);
            paint.fillRect(0, 0, 64, 48);
            paint.dispose();
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", jpeg);
            return jpeg.toByteArray();
        });
    }

    // ---- helpers

    static boolean can(JSONObject me, String permission) {
        JSONArray permissions = me.getJSONArray("permissions");
        return permissions != null && permissions.contains(permission);
    }

    static long nextId(JSONArray rows, String key, long first) {
        long next = first;
        for (Object row : rows) {
            next = Math.max(next, ((JSONObject) row).getLongValue(key) + 1);
        }
        return next;
    }
}
