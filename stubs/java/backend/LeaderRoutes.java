/*
 * Part of the back-end stand-in (see BackendServer): the Java platform's house-survey tasks
 * (leader/*, and the broker's building-dictionary sub-tasks under broker/*), the lost-deal records
 * (contract/*, missReason/*) and the image server's upload (uploadFile.action). Tasks, sub-tasks
 * (with their building data, images by type and rooms per floor), contracts and miss reasons are
 * the seed's "houseTasks", "subTasks", "contracts" and "missReasons"; uploaded images go to
 * "uploads".
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

class LeaderRoutes {

    // SubTaskStatusEnum: 1 assigned, 2 in audit, 3 passed; TaskStatusEnum: 3 and 4 open, 6 passed
    private static final int SUB_ASSIGNED = 1;
    private static final int SUB_CHECK = 2;
    private static final int SUB_PASSED = 3;
    private static final int TASK_ASSIGNED = 3;
    private static final int TASK_SUB_ASSIGNED = 4;
    private static final int TASK_PASSED = 6;
    /** The building fields that broker/submitSubTask writes and both querySubTaskDetail calls read. */
    private static final String[] BUILDING_FIELDS = {"buildingAddress", "buildingOuterImgCount", "elevatorCount",
            "elevatorImgCount", "floorImgCount", "floorNumber", "highFloor", "isVilla", "mailboxImgCount", "remark",
            "startFloor", "elevatorParking"};

    static void register(BackendServer backend) {
        // ---- leader: house-survey tasks
        backend.route("leader/queryTaskListCount", call -> {
            int count = 0;
            for (JSONObject task : tasksOf(backend, call.str("userId"))) {
                int status = task.getIntValue("taskStatus");
                if (status == TASK_ASSIGNED || status == TASK_SUB_ASSIGNED) {
                    count++;
                }
            }
            return Envelopes.java(reply("taskCount", count));
        });
        backend.route("leader/queryTaskList", call -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject task : tasksOf(backend, call.str("userId"))) {
                JSONObject item = copy(task, "taskId", "estateName", "subEstateName", "distributeDate", "taskStatus");
                int submitted = 0;
                int locked = 0;
                List<JSONObject> subTasks = subTasksOf(backend, task.getIntValue("taskId"));
                for (JSONObject subTask : subTasks) {
                    if (subTask.getIntValue("subTaskStatus") >= SUB_CHECK) {
                        submitted++;
                    }
                    locked += subTask.getIntValue("lockCount");
                }
                item.put("taskCount", subTasks.size());
                item.put("submitTaskCount", submitted);
                item.put("lockCount", locked);
                items.add(item);
            }
            return Envelopes.java(page(call, items));
        });
        backend.route("leader/querySubTaskList", call -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject subTask : subTasksOf(backend, intOf(call.str("taskId")))) {
                items.add(subTaskItem(subTask));
            }
            return Envelopes.java(page(call, items));
        });
        backend.route("leader/querySubTaskDetail", call -> subTaskDetail(backend, call));
        backend.route("leader/queryImgList", call -> imageList(backend, call));
        backend.route("leader/queryRooms", call -> rooms(backend, call));
        backend.route("leader/subTaskAudit", call -> {
            JSONObject subTask = subTask(backend, call.str("subTaskId"));
            if (subTask == null) {
                return Envelopes.javaError(2, "子任务不存在");
            }
            if (subTask.getIntValue("subTaskStatus") != SUB_CHECK) {
                return Envelopes.javaError(2, "该子任务不在审核中");
            }
            if (intOf(call.str("status")) == 1) {
                subTask.put("subTaskStatus", SUB_PASSED);
                subTask.remove("refuseReason");
            } else {
                if (call.str("refuseReason") == null || call.str("refuseReason").trim().isEmpty()) {
                    return Envelopes.javaError(2, "请输入驳回理由");
                }
                subTask.put("subTaskStatus", SUB_ASSIGNED);
                subTask.put("refuseReason", call.str("refuseReason"));
            }
            // A task is passed once every one of its sub-tasks is
            JSONObject task = task(backend, subTask.getIntValue("taskId"));
            if (task != null) {
                boolean allPassed = true;
                for (JSONObject other : subTasksOf(backend, task.getIntValue("taskId"))) {
                    allPassed &= other.getIntValue("subTaskStatus") == SUB_PASSED;
                }
                task.put("taskStatus", allPassed ? TASK_PASSED : TASK_SUB_ASSIGNED);
            }
            return Envelopes.java(null);
        });
        // Picture types: 1 the estate's front door, 2 its plan
        backend.route("leader/queryHavePicture", call -> {
            JSONObject task = task(backend, intOf(call.str("taskId")));
            if (task == null) {
                return Envelopes.javaError(2, "任务不存在");
            }
            JSONObject reply = new JSONObject(true);
            reply.put("estateFront", hasImage(task.getJSONArray("pictures"), 1) ? 1 : 0);
            reply.put("estatePlane", hasImage(task.getJSONArray("pictures"), 2) ? 1 : 0);
            return Envelopes.java(reply);
        });
        backend.route("leader/submitPicture", call -> {
            JSONObject task = task(backend, intOf(call.str("taskId")));
            if (task == null) {
                return Envelopes.javaError(2, "任务不存在");
            }
            JSONArray images = call.json.getJSONArray("imgList");
            if (images == null || images.isEmpty()) {
                return Envelopes.javaError(2, "请上传照片");
            }
            task.put("pictures", withUrls(backend, images));
            task.put("address", call.str("address"));
            return Envelopes.java(null);
        });

        // ---- broker: building-dictionary sub-tasks
        backend.route("broker/querySubTaskList", call -> {
            List<JSONObject> items = new ArrayList<>();
            for (Object row : backend.table("subTasks")) {
                JSONObject subTask = (JSONObject) row;
                if (subTask.getString("userId").equals(call.str("userId"))) {
                    items.add(subTaskItem(subTask));
                }
            }
            return Envelopes.java(page(call, items));
        });
        backend.route("broker/querySubTaskDetail", call -> subTaskDetail(backend, call));
        backend.route("broker/queryImgList", call -> imageList(backend, call));
        backend.route("broker/queryRooms", call -> rooms(backend, call));
        backend.route("broker/queryAllRooms", call -> {
            JSONObject subTask = subTask(backend, call.str("subTaskId"));
            if (subTask == null) {
                return Envelopes.javaError(2, "子任务不存在");
            }
            // The other buildings of the same task that already have rooms, to copy floors from
            JSONArray list = new JSONArray();
            for (JSONObject other : subTasksOf(backend, subTask.getIntValue("taskId"))) {
                JSONArray floors = other.getJSONArray("rooms");
                if (other != subTask && floors != null && !floors.isEmpty()) {
                    JSONObject item = new JSONObject(true);
                    item.put("subTaskId", other.get("subTaskId"));
                    item.put("buildingNo", other.get("buildingName"));
                    item.put("unitNo", other.get("unitName"));
                    item.put("floorData", floors);
                    list.add(item);
                }
            }
            return Envelopes.java(reply("list", list));
        });
        backend.route("broker/submitSubTask", call -> {
            JSONObject subTask = subTask(backend, call.str("subTaskId"));
            if (subTask == null) {
                return Envelopes.javaError(2, "子任务不存在");
            }
            for (String field : BUILDING_FIELDS) {
                if (call.json.containsKey(field)) {
                    subTask.put(field, call.json.get(field));
                }
            }
            JSONArray images = call.json.getJSONArray("imgList");
            subTask.put("images", withUrls(backend, images == null ? new JSONArray() : images));
            return Envelopes.java(null);
        });
        backend.route("broker/submitRooms", call -> {
            JSONObject subTask = subTask(backend, call.str("subTaskId"));
            if (subTask == null) {
                return Envelopes.javaError(2, "子任务不存在");
            }
            JSONArray floors = call.json.getJSONArray("floorList");
            subTask.put("rooms", floors == null ? new JSONArray() : floors);
            return Envelopes.java(null);
        });
        backend.route("broker/submitSubTaskAudit", call -> {
            JSONObject subTask = subTask(backend, call.str("subTaskId"));
            if (subTask == null) {
                return Envelopes.javaError(2, "子任务不存在");
            }
            if (subTask.getIntValue("subTaskStatus") != SUB_ASSIGNED) {
                return Envelopes.javaError(2, "该子任务不可提交审核");
            }
            subTask.put("subTaskStatus", SUB_CHECK);
            return Envelopes.java(null);
        });

        // ---- lost deals of a store
        backend.route("contract/taskCount", call -> {
            int count = 0;
            for (JSONObject contract : contractsOf(backend, call.str("storeId"))) {
                if (contract.getIntValue("storeFinishStatus") != 1) {
                    count++;
                }
            }
            return Envelopes.java(reply("count", count));
        });
        backend.route("contract/listDate", call -> {
            TreeSet<String> dates = new TreeSet<>();
            for (JSONObject contract : contractsOf(backend, call.str("storeId"))) {
                dates.add(contract.getString("contractDate"));
            }
            return Envelopes.java(reply("lists", new JSONArray(new ArrayList<Object>(dates.descendingSet()))));
        });
        backend.route("contract/listContractData", call -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject contract : contractsOf(backend, call.str("storeId"))) {
                if (contract.getString("contractDate").equals(call.str("contractDate"))) {
                    items.add(copy(contract, "id", "storeFinishStatus", "address", "estateName", "contractCompany"));
                }
            }
            return Envelopes.java(page(call, items));
        });
        backend.route("contract/detailContractData", call -> {
            JSONObject contract = contract(backend, call.str("id"));
            if (contract == null) {
                return Envelopes.javaError(2, "成交记录不存在");
            }
            return Envelopes.java(copy(contract, "estateName", "address", "contractCompany", "contractDate"));
        });
        backend.route("contract/updateContractData", call -> {
            JSONObject contract = contract(backend, call.str("id"));
            if (contract == null || !contract.getString("storeId").equals(call.str("storeId"))) {
                return Envelopes.javaError(2, "成交记录不存在");
            }
            for (String field : new String[]{"houseGrade", "houseNo", "lookTimes", "missReasonId", "reasonMsg", "takeDate"}) {
                contract.put(field, call.json.get(field));
            }
            contract.put("storeFinishStatus", 1);
            return Envelopes.java(null);
        });
        backend.route("missReason/listMissReason", call -> Envelopes.java(reply("list", backend.table("missReasons"))));

        // ---- image server: part "file"; the key comes back under data.key
        backend.route("uploadFile.action", call -> {
            byte[] image = call.files.isEmpty() ? null : call.files.values().iterator().next();
            if (image == null || image.length == 0) {
                return Envelopes.javaError(2, "请选择图片");
            }
            JSONArray uploads = backend.table("uploads");
            String key = "img" + (uploads.size() + 1);
            JSONObject upload = new JSONObject(true);
            upload.put("key", key);
            upload.put("url", "http://imgserver.example/" + call.str("groupName") + "/" + key + ".jpg");
            upload.put("bizType", call.str("bizType"));
            upload.put("size", image.length);
            uploads.add(upload);
            return Envelopes.java(reply("data", copy(upload, "key", "url")));
        });
    }

    private static List<JSONObject> tasksOf(BackendServer backend, String userId) {
        List<JSONObject> tasks = new ArrayList<>();
        for (Object row : backend.table("houseTasks")) {
            if (((JSONObject) row).getString("userId").equals(userId)) {
                tasks.add((JSONObject) row);
            }
        }
        return tasks;
    }

    private static JSONObject task(BackendServer backend, int taskId) {
        for (Object row : backend.table("houseTasks")) {
            if (((JSONObject) row).getIntValue("taskId") == taskId) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    private static List<JSONObject> subTasksOf(BackendServer backend, int taskId) {
        List<JSONObject> subTasks = new ArrayList<>();
        for (Object row : backend.table("subTasks")) {
            if (((JSONObject) row).getIntValue("taskId") == taskId) {
                subTasks.add((JSONObject) row);
            }
        }
        return subTasks;
    }

    private static JSONObject subTask(BackendServer backend, String subTaskId) {
        for (Object row : backend.table("subTasks")) {
            if (((JSONObject) row).getString("subTaskId").equals(subTaskId)) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    private static JSONObject subTaskItem(JSONObject subTask) {
        return copy(subTask, "subTaskId", "estateName", "subEstateName", "buildingName", "unitName",
                "distributeDate", "subTaskStatus", "lockCount");
    }

    private static Object subTaskDetail(BackendServer backend, BackendServer.Call call) {
        JSONObject subTask = subTask(backend, call.str("subTaskId"));
        if (subTask == null) {
            return Envelopes.javaError(2, "子任务不存在");
        }
        JSONObject reply = copy(subTask, "estateName", "subEstateName", "buildingName", "unitName");
        reply.put("id", subTask.get("subTaskId"));
        for (String field : BUILDING_FIELDS) {
            reply.put(field, subTask.get(field));
        }
        int roomCount = 0;
        JSONArray floors = subTask.getJSONArray("rooms");
        for (int i = 0; floors != null && i < floors.size(); i++) {
            JSONArray rooms = floors.getJSONObject(i).getJSONArray("roomList");
            roomCount += rooms == null ? 0 : rooms.size();
        }
        reply.put("roomNumber", roomCount);
        return Envelopes.java(reply);
    }

    private static Object imageList(BackendServer backend, BackendServer.Call call) {
        JSONObject subTask = subTask(backend, call.str("subTaskId"));
        if (subTask == null) {
            return Envelopes.javaError(2, "子任务不存在");
        }
        JSONArray list = new JSONArray();
        JSONArray images = subTask.getJSONArray("images");
        for (int i = 0; images != null && i < images.size(); i++) {
            JSONObject image = images.getJSONObject(i);
            if (image.getString("type").equals(call.str("type"))) {
                list.add(copy(image, "imgKey", "imgUrl"));
            }
        }
        return Envelopes.java(reply("list", list));
    }

    private static Object rooms(BackendServer backend, BackendServer.Call call) {
        JSONObject subTask = subTask(backend, call.str("subTaskId"));
        if (subTask == null) {
            return Envelopes.javaError(2, "子任务不存在");
        }
        JSONArray floors = subTask.getJSONArray("rooms");
        return Envelopes.java(reply("list", floors == null ? new JSONArray() : floors));
    }

    /** The images as stored: type and key from the request, the url from the upload of that key. */
    private static JSONArray withUrls(BackendServer backend, JSONArray images) {
        JSONArray stored = new JSONArray();
        for (int i = 0; i < images.size(); i++) {
            JSONObject image = images.getJSONObject(i);
            JSONObject row = copy(image, "type", "imgKey");
            for (Object upload : backend.table("uploads")) {
                if (((JSONObject) upload).getString("key").equals(image.getString("imgKey"))) {
                    row.put("imgUrl", ((JSONObject) upload).get("url"));
                }
            }
            stored.add(row);
        }
        return stored;
    }

    private static boolean hasImage(JSONArray images, int type) {
        for (int i = 0; images != null && i < images.size(); i++) {
            if (images.getJSONObject(i).getIntValue("type") == type) {
                return true;
            }
        }
        return false;
    }

    private static List<JSONObject> contractsOf(BackendServer backend, String storeId) {
        List<JSONObject> contracts = new ArrayList<>();
        for (Object row : backend.table("contracts")) {
            if (((JSONObject) row).getString("storeId").equals(storeId)) {
                contracts.add((JSONObject) row);
            }
        }
        return contracts;
    }

    private static JSONObject contract(BackendServer backend, String id) {
        for (Object row : backend.table("contracts")) {
            if (((JSONObject) row).getString("id").equals(id)) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /** One page (pageNum from 1, pageSize 20 unless asked) with the total: list and total. */
    private static JSONObject page(BackendServer.Call call, List<JSONObject> items) {
        int pageNum = Math.max(1, call.str("pageNum") == null ? 1 : intOf(call.str("pageNum")));
        int pageSize = call.str("pageSize") == null ? 20 : Math.max(1, intOf(call.str("pageSize")));
        int from = Math.min(items.size(), (pageNum - 1) * pageSize);
        JSONObject reply = new JSONObject(true);
        reply.put("list", new JSONArray(new ArrayList<Object>(items.subList(from, Math.min(items.size(), from + pageSize)))));
        reply.put("total", items.size());
        return reply;
    }

    private static JSONObject copy(JSONObject row, String... fields) {
        JSONObject out = new JSONObject(true);
        for (String field : fields) {
            out.put(field, row.get(field));
        }
        return out;
    }

    private static JSONObject reply(String key, Object value) {
        JSONObject reply = new JSONObject(true);
        reply.put(key, value);
        return reply;
    }

    private static int intOf(String value) {
        return value == null ? 0 : Integer.parseInt(value.trim());
    }
}
