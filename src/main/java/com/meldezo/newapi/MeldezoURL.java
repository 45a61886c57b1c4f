/*
 * Collects full endpoint addresses as String constants grouped by nested interfaces. Unlike the
 * relative api/ paths in the Retrofit action interfaces, each value carries its own scheme and
 * host. Every field is implicitly public static final, so each is a compile-time constant usable
 * in annotations. JavaPlatform holds message, upload, contract, broker and leader endpoints;
 * StaticHtml holds help pages.
 */
package com.meldezo.newapi;

/**
 * Nested interfaces are implicitly static, so a constant is reached by qualified name, for example
 * MeldezoURL.JavaPlatform.Broker.QUERY_ROOMS, with no instance.
 */
public interface MeldezoURL {

    interface NetPlatform {

    }

    /**
     * Spans three separate hosts: the message host, the image server and the agent server.
     */
    interface JavaPlatform {

        /**
         * CommonAction.updateRegId writes this same address as its own literal, so changing this
         * constant does not change that call.
         */
        String PUSH_ID_URL = "http://message.agency.example/messageUser/saveOrUpdate";

        String UPLOAD_FILE = "http://imgserver.agency.example/uploadFile.action";

        /**
         * Every Contract path is under contract/ except LIST_MISS_REASON, which is under
         * missReason/.
         */
        interface Contract {

            /**
             * 获取直播数据
             */
            String LIST_DATE = "http://agentserver.agency.example/contract/listDate";

            /**
             * 获取直播或者维护数据
             */
            String LIST_CONTRACT_DATA = "http://agentserver.agency.example/contract/listContractData";

            /**
             * 获取成交明细
             */
            String DETAIL_CONTRACT_DATA = "http://agentserver.agency.example/contract/detailContractData";

            /**
             * 获取任务数量
             */
            String TASK_COUNT = "http://agentserver.agency.example/contract/taskCount";

            /**
             * 新增成交或流失
             */
            String UPDATE_CONTRACT_DATA = "http://agentserver.agency.example/contract/updateContractData";

            /**
             * 获取流失原因
             */
            String LIST_MISS_REASON = "http://agentserver.agency.example/missReason/listMissReason";

        }

        /**
         * Broker and Leader share the constant names QUERY_SUB_TASK_LIST, QUERY_SUB_TASK_DETAIL,
         * QUERY_ROOMS and QUERY_IMG_LIST with different path prefixes. Qualify them with the
         * enclosing interface, because a bare name is ambiguous if both are statically imported.
         */
        interface Broker {

            /**
             * 获取所有带看和未完成的任务列表
             */
            String QUERY_SUB_TASK_LIST = "http://agentserver.agency.example/broker/querySubTaskList";

            /**
             * 获取经纪人需要带看的房源列表
             */
            String QUERY_ROOMS = "http://agentserver.agency.example/broker/queryRooms";

            /**
             * 获取所有可以带看的房源
             */
            String QUERY_ALL_ROOMS = "http://agentserver.agency.example/broker/queryAllRooms";

            /**
             * 获取任务包含的图片
             */
            String QUERY_IMG_LIST = "http://agentserver.agency.example/broker/queryImgList";

            /**
             * 提交带看
             */
            String SUBMIT_ROOMS = "http://agentserver.agency.example/broker/submitRooms";

            /**
             * 经纪人提交任务
             */
            String SUBMIT_SUB_TASK = "http://agentserver.agency.example/broker/submitSubTask";

            /**
             * 提交任务审核
             */
            String SUBMIT_SUB_TASK_AUDIT = "http://agentserver.agency.example/broker/submitSubTaskAudit";

            /**
             * 获取任务详情页面
             */
            String QUERY_SUB_TASK_DETAIL = "http://agentserver.agency.example/broker/querySubTaskDetail";

            /**
             * 获取带看列表任务数量
             */
            String QUERY_SUB_TASK_LIST_COUNT = "http://agentserver.agency.example/broker/querySubTaskListCount";

        }

        /**
         * Holds both QUERY_SUB_TASK_LIST and QUERY_TASK_LIST, which are distinct paths under
         * leader/, so choose by path and not by the similar names.
         */
        interface Leader {

            /**
             * 获取所有带看和未完成的任务列表，全部，未完成，已完成
             */
            String QUERY_SUB_TASK_LIST = "http://agentserver.agency.example/leader/querySubTaskList";

            /**
             * 获取带看任务详情
             */
            String QUERY_SUB_TASK_DETAIL = "http://agentserver.agency.example/leader/querySubTaskDetail";

            /**
             * 审核任务
             */
            String SUB_TASK_AUDIT = "http://agentserver.agency.example/leader/subTaskAudit";

            /**
             * 获取经纪人需要带看的房源列表
             */
            String QUERY_ROOMS = "http://agentserver.agency.example/leader/queryRooms";

            /**
             * 经纪人是否提交照片
             */
            String QUERY_HAVE_PICTURE = "http://agentserver.agency.example/leader/queryHavePicture";

            /**
             * 提交照片
             */
            String SUBMIT_PICTURE = "http://agentserver.agency.example/leader/submitPicture";

            /**
             * 获取任务包含的图片
             */
            String QUERY_IMG_LIST = "http://agentserver.agency.example/leader/queryImgList";

            /**
             * 获取带看列表任务数量
             */
            String QUERY_TASK_LIST_COUNT = "http://agentserver.agency.example/leader/queryTaskListCount";

            /**
             * 获取所有带看和未完成的任务列表
             */
            String QUERY_TASK_LIST = "http://agentserver.agency.example/leader/queryTaskList";
        }
    }

    /**
     * Positional format template. String.format fills %1$s and %2$s as the first two path segments
     * and %3$s as the agentid value; for example, arguments "x", "y" and 42 give segments x and y
     * and agentid=42. A null argument becomes the text null.
     */
    String SHARE_QR_CODE_URL = "http://m.agency.example/%1$s/%2$s/?agentid=%3$s";

    /**
     * Both help pages sit under html/ on the same host used by Contract, Broker and Leader.
     */
    interface StaticHtml {
        /**
         * 操作帮助文档
         */
        String HELP_ROOM = "http://agentserver.agency.example/html/help";

        /**
         * 审核帮助文档
         */
        String HELP_AUDIT = "http://agentserver.agency.example/html/audit";
    }
}
