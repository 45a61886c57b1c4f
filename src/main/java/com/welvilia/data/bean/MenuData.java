/*
 * Holds one nested record as plain data: an outer envelope with a status, a message and a page
 * total, plus a payload t of the nested type T. T groups five independent parts: a person profile,
 * a page of news rows, a page of message rows, a string-to-string link map and a block of eight
 * string lists. Every type is a mutable JavaBean with no logic, and each setter stores the
 * reference it receives while each getter hands back that same reference, so lists and maps are
 * shared with callers, not copied. All classes implement Serializable, so the whole tree can go
 * through Java serialization as long as every value placed in its Object, List and Map fields is
 * serializable too.
 */
package com.welvilia.data.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Fields that are never set keep Java defaults: status and pageTotal read 0, and message and t
 * read null. A reader cannot tell those apart from values that were set to the same defaults. No
 * serialVersionUID is declared, so Java computes one from the class structure, and adding,
 * removing or retyping members changes it for any stored serialized copy.
 */
public class MenuData implements Serializable{

    /**
     * No range or meaning is checked here, so any int, including a negative one, is stored and
     * returned exactly as given.
     */
    private int status;
    /**
     * May be null when never set; the setter accepts null and any text without trimming or
     * checking.
     */
    private String message;
    /**
     * Kept apart from the lists inside t and from their totalCount fields. Nothing here ties them
     * together, so a caller must not assume this equals any list size or count.
     */
    private int pageTotal;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Root of the payload. It stays null until setT is called, so code that reaches into person,
     * newsInfo, messageInfo, link or countDetail must check t first, or it throws
     * NullPointerException.
     */
    private T t;
    public T getT() {
        return t;
    }
    /**
     * Replaces the whole payload at once. The previous T is dropped from this envelope, not
     * merged, and the same T instance may end up shared by several envelopes if passed to more
     * than one.
     */
    public void setT(T t) {
        this.t = t;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    /**
     * Static nested, so it can be built as new MenuData.T() without an outer instance. Its five
     * parts are set separately and any of them may be null. Serializing it also serializes every
     * part it holds, so each value must be serializable at run time, or writing fails with
     * NotSerializableException.
     */
    public static class T implements Serializable{
        private PersonBean person;
        private NewsInfoBean newsInfo;
        private MessageInfoBean messageInfo;
        /**
         * Keys and values are both strings. The map is kept by reference, so later changes made by
         * whoever passed it in show through getLink, and changes made through getLink show to
         * them.
         */
        private Map<String,String> link;
        /**
         * Unlike newsInfo and messageInfo, this part has no totalCount and no row list. It holds
         * only the eight string lists of CountDetailBean.
         */
        private CountDetailBean countDetail;
        public Map<String, String> getLink() {
            return link;
        }
        public void setLink(Map<String, String> link) {
            this.link = link;
        }
        public PersonBean getPerson() {
            return person;
        }
        public void setPerson(PersonBean person) {
            this.person = person;
        }
        public MessageInfoBean getMessageInfo() {
            return messageInfo;
        }
        public void setMessageInfo(MessageInfoBean messageInfo) {
            this.messageInfo = messageInfo;
        }
        public NewsInfoBean getNewsInfo() {
            return newsInfo;
        }
        public void setNewsInfo(NewsInfoBean newsInfo) {
            this.newsInfo = newsInfo;
        }
        public CountDetailBean getCountDetail() {
            return countDetail;
        }
        public void setCountDetail(CountDetailBean countDetail) {
            this.countDetail = countDetail;
        }
        /**
         * Profile record of seventeen private fields, each with its own getter and setter and no
         * link between them. deptId and employeeId are ints that read 0 when unset, isSetPhoneExt
         * reads false, and the text, uuid and phoneExt fields read null.
         */
        public static class PersonBean implements Serializable {
            private String deptUuid;
            private String address;
            private String bindStatus;
            /**
             * A single String, not a list. Splitting it into separate ids, if it holds several, is
             * left to the caller.
             */
            private String childDeptIds;
            private String email;
            /**
             * Under JavaBeans naming, the accessors isIsSetPhoneExt and setIsSetPhoneExt form a
             * property named isSetPhoneExt, which matches this field. Renaming the field or either
             * accessor changes that property name for anything that finds properties by name.
             */
            private boolean isSetPhoneExt;
            private String name;
            private String nickname;
            private int deptId;
            /**
             * Typed Object, so any value can be stored. Readers must test its runtime type with
             * instanceof before casting, or a wrong guess throws ClassCastException.
             */
            private Object phoneExt;
            private String photoURLStr;
            private String positionName;
            /**
             * Held as a String here, while the message row keeps its deptName as Object, so
             * copying between the two needs a type check.
             */
            private String deptName;
            private int employeeId;
            private String personalSignature;
            private String employeeNo;
            private String  employeeUuid;
            
            public int getEmployeeId() {
				return employeeId;
			}
			public void setEmployeeId(int employeeId) {
				this.employeeId = employeeId;
			}
			public String getDeptName() {
                return deptName;
            }
            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }
            public String getDeptUuid() {
                return deptUuid;
            }
            public void setDeptUuid(String deptUuid) {
                this.deptUuid = deptUuid;
            }
            public String getNickname() {
                return nickname;
            }
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
            
            public boolean isIsSetPhoneExt() {
				return isSetPhoneExt;
			}
			public void setIsSetPhoneExt(boolean isSetPhoneExt) {
				this.isSetPhoneExt = isSetPhoneExt;
			}
			public String getChildDeptIds() {
				return childDeptIds;
			}
			public void setChildDeptIds(String childDeptIds) {
				this.childDeptIds = childDeptIds;
			}
			public String getPersonalSignature() {
                return personalSignature;
            }
            public void setPersonalSignature(String personalSignature) {
                this.personalSignature = personalSignature;
            }
            public String getEmployeeNo() {
                return employeeNo;
            }
            public void setEmployeeNo(String employeeNo) {
                this.employeeNo = employeeNo;
            }
            public String getBindStatus() {
                return bindStatus;
            }
            public void setBindStatus(String bindStatus) {
                this.bindStatus = bindStatus;
            }
            public String getPhotoURLStr() {
                return photoURLStr;
            }
            public void setPhotoURLStr(String photoURLStr) {
                this.photoURLStr = photoURLStr;
            }
            public Object getPhoneExt() {
                return phoneExt;
            }
            public void setPhoneExt(Object phoneExt) {
                this.phoneExt = phoneExt;
            }
             public String getEmail() {
                return email;
            }
            public void setEmail(String email) {
                this.email = email;
            }
            public String getAddress() {
                return address;
            }
            public void setAddress(String address) {
                this.address = address;
            }
            public String getName() {
                return name;
            }
            public void setName(String name) {
                this.name = name;
            }
            public String getPositionName() {
                return positionName;
            }
            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }
            public int getDeptId() {
                return deptId;
            }
            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }
			public String getEmployeeUuid() {
				return employeeUuid;
			}
			public void setEmployeeUuid(String employeeUuid) {
				this.employeeUuid = employeeUuid;
			}
        }

        /**
         * Paged news list plus a total. totalCount is stored apart from resultList, so the two can
         * differ: a totalCount of 40 with a resultList of 10 rows is held as is, with no check
         * made.
         */
        public static class NewsInfoBean implements Serializable{

            private int totalCount;
            /**
             * Typed Object, so it holds whatever was set, with no structure enforced; readers must
             * check its runtime type before use.
             */
            private Object totalMap;

            /**
             * Null until set. getResultList returns this same list, so adding or removing rows
             * through it changes the bean, and a list shared with another bean changes there too.
             */
            private List<ResultListBeanX> resultList;

            public Object getTotalMap() {
                return totalMap;
            }

            public void setTotalMap(Object totalMap) {
                this.totalMap = totalMap;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public List<ResultListBeanX> getResultList() {
                return resultList;
            }

            public void setResultList(List<ResultListBeanX> resultList) {
                this.resultList = resultList;
            }

            /**
             * One news row of twenty-eight private fields. Ids such as newsId, sendDeptId,
             * receiverId and sendEmpId are ints that read 0 when unset, while the user, category
             * and update fields are Object and read null.
             */
            public static class ResultListBeanX implements Serializable{
                /**
                 * Object, not a number type, so the caller must check what was stored before
                 * comparing or converting it.
                 */
                private Object newsCategoryId;
                private String newsCategoryName;
                private String createdTimeStr;
                /**
                 * The four flags readWrite, read, top and deleted are separate booleans that
                 * default to false. Nothing here keeps them consistent with one another, so
                 * setting deleted, for example, leaves read and top as they were.
                 */
                private boolean readWrite;
                private int sendDeptId;
                private int receiverId;
                private String receiverDeptName;
                private Object updatedUserUuid;
                private boolean read;
                private String dateFormat;
                private int receiverDeptId;
                private Object updatedTime;
                private String sendDeptName;
                private boolean top;
                private Object createdUserUuid;
                /**
                 * Held as a long next to the separate string createdTimeStr, and no code here
                 * derives one from the other. Both must be set for them to agree. The update pair
                 * works the same way, except that updatedTime is an Object.
                 */
                private long createdTime;
                private String titleColor;
                private boolean deleted;
                private String content;
                /**
                 * A long with no unit fixed in this class. It is not derived from createdTime or
                 * dateFormat, so each must be set on its own.
                 */
                private long sendDate;
                private int newsId;
                private String source;
                private String updatedTimeStr;
                private Object updatedUserId;
                /**
                 * Held apart from content. Setting one leaves the other unchanged, so a row can
                 * carry different text in each.
                 */
                private String contentStr;
                private String title;
                private int sendEmpId;
				private String sendEmpName;
				
                public String getSendEmpName() {
					return sendEmpName;
				}

				public void setSendEmpName(String sendEmpName) {
					this.sendEmpName = sendEmpName;
				}

				public boolean isReadWrite() {
                    return readWrite;
                }

                public void setReadWrite(boolean readWrite) {
                    this.readWrite = readWrite;
                }

                public Object getNewsCategoryId() {
                    return newsCategoryId;
                }

                public void setNewsCategoryId(Object newsCategoryId) {
                    this.newsCategoryId = newsCategoryId;
                }

                public String getNewsCategoryName() {
                    return newsCategoryName;
                }

                public void setNewsCategoryName(String newsCategoryName) {
                    this.newsCategoryName = newsCategoryName;
                }

                public String getCreatedTimeStr() {
                    return createdTimeStr;
                }

                public void setCreatedTimeStr(String createdTimeStr) {
                    this.createdTimeStr = createdTimeStr;
                }

                public int getSendDeptId() {
                    return sendDeptId;
                }

                public void setSendDeptId(int sendDeptId) {
                    this.sendDeptId = sendDeptId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getReceiverId() {
                    return receiverId;
                }

                public void setReceiverId(int receiverId) {
                    this.receiverId = receiverId;
                }

                public String getReceiverDeptName() {
                    return receiverDeptName;
                }

                public void setReceiverDeptName(String receiverDeptName) {
                    this.receiverDeptName = receiverDeptName;
                }

                public Object getUpdatedUserUuid() {
                    return updatedUserUuid;
                }

                public void setUpdatedUserUuid(Object updatedUserUuid) {
                    this.updatedUserUuid = updatedUserUuid;
                }

                public boolean isRead() {
                    return read;
                }

                public void setRead(boolean read) {
                    this.read = read;
                }

                public String getDateFormat() {
                    return dateFormat;
                }

                public void setDateFormat(String dateFormat) {
                    this.dateFormat = dateFormat;
                }

                public int getReceiverDeptId() {
                    return receiverDeptId;
                }

                public void setReceiverDeptId(int receiverDeptId) {
                    this.receiverDeptId = receiverDeptId;
                }

                public Object getUpdatedTime() {
                    return updatedTime;
                }

                public void setUpdatedTime(Object updatedTime) {
                    this.updatedTime = updatedTime;
                }

                public String getSendDeptName() {
                    return sendDeptName;
                }

                public void setSendDeptName(String sendDeptName) {
                    this.sendDeptName = sendDeptName;
                }

                public boolean isTop() {
                    return top;
                }

                public void setTop(boolean top) {
                    this.top = top;
                }

                public Object getCreatedUserUuid() {
                    return createdUserUuid;
                }

                public void setCreatedUserUuid(Object createdUserUuid) {
                    this.createdUserUuid = createdUserUuid;
                }

                public long getCreatedTime() {
                    return createdTime;
                }

                public void setCreatedTime(long createdTime) {
                    this.createdTime = createdTime;
                }

                public int getSendEmpId() {
                    return sendEmpId;
                }

                public void setSendEmpId(int sendEmpId) {
                    this.sendEmpId = sendEmpId;
                }

                public String getTitleColor() {
                    return titleColor;
                }

                public void setTitleColor(String titleColor) {
                    this.titleColor = titleColor;
                }

                public boolean isDeleted() {
                    return deleted;
                }

                public void setDeleted(boolean deleted) {
                    this.deleted = deleted;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public long getSendDate() {
                    return sendDate;
                }

                public void setSendDate(long sendDate) {
                    this.sendDate = sendDate;
                }

                /**
                 * Reads a field declared near the end of the class. Java lets a method use a field
                 * declared later in the same class body, so the order has no effect.
                 */
                public Object getCreatedUserId() {
                    return createdUserId;
                }

                public void setCreatedUserId(Object createdUserId) {
                    this.createdUserId = createdUserId;
                }

                public int getNewsId() {
                    return newsId;
                }

                public void setNewsId(int newsId) {
                    this.newsId = newsId;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public String getUpdatedTimeStr() {
                    return updatedTimeStr;
                }

                public void setUpdatedTimeStr(String updatedTimeStr) {
                    this.updatedTimeStr = updatedTimeStr;
                }

                public Object getUpdatedUserId() {
                    return updatedUserId;
                }

                public void setUpdatedUserId(Object updatedUserId) {
                    this.updatedUserId = updatedUserId;
                }

                public String getContentStr() {
                    return contentStr;
                }

                public void setContentStr(String contentStr) {
                    this.contentStr = contentStr;
                }

                /**
                 * Typed Object here, while the field of the same name in
                 * MessageInfoBean.ResultListBean is an int, so code that handles both row types
                 * must read it two ways. An unset value reads null here but 0 there.
                 */
                private Object createdUserId;

            }
        }

        /**
         * Same outer shape as NewsInfoBean: a total, an untyped totalMap and a row list. Its rows
         * are ResultListBean, a separate type whose fields differ in name and type from the news
         * row.
         */
        public static class MessageInfoBean implements Serializable{
            private int totalCount;
            private Object totalMap;

            /**
             * Null until set, and returned by reference, so rows added or removed through
             * getResultList change this bean.
             */
            private List<ResultListBean> resultList;



            public Object getTotalMap() {
                return totalMap;
            }

            public void setTotalMap(Object totalMap) {
                this.totalMap = totalMap;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public List<ResultListBean> getResultList() {
                return resultList;
            }

            public void setResultList(List<ResultListBean> resultList) {
                this.resultList = resultList;
            }

            /**
             * One message row. Its fields are all declared after the accessors, in the block
             * below, which Java permits, and each accessor reads or writes only its own field.
             */
            public static class ResultListBean implements Serializable{
                /**
                 * deptName and positionName are Object here, though PersonBean holds both as
                 * String. Values moved between the two need an instanceof check or a conversion.
                 */
                public Object getDeptName() {
                    return deptName;
                }

                public void setDeptName(Object deptName) {
                    this.deptName = deptName;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public boolean isReadWrite() {
                    return readWrite;
                }

                public void setReadWrite(boolean readWrite) {
                    this.readWrite = readWrite;
                }

                /**
                 * empId and empName are Object, while sendEmployeeId and messageId are ints; unset
                 * Object fields read null and unset int fields read 0.
                 */
                public Object getEmpId() {
                    return empId;
                }

                public void setEmpId(Object empId) {
                    this.empId = empId;
                }

                public String getCreatedTimeStr() {
                    return createdTimeStr;
                }

                public void setCreatedTimeStr(String createdTimeStr) {
                    this.createdTimeStr = createdTimeStr;
                }

                public Object getAttachedList() {
                    return attachedList;
                }

                public void setAttachedList(Object attachedList) {
                    this.attachedList = attachedList;
                }

                public String getEmployeeName() {
                    return employeeName;
                }

                public void setEmployeeName(String employeeName) {
                    this.employeeName = employeeName;
                }

                public Object getMrid() {
                    return mrid;
                }

                public void setMrid(Object mrid) {
                    this.mrid = mrid;
                }

                public Object getEmpName() {
                    return empName;
                }

                public void setEmpName(Object empName) {
                    this.empName = empName;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public Object getBusinessNo() {
                    return businessNo;
                }

                public void setBusinessNo(Object businessNo) {
                    this.businessNo = businessNo;
                }

                public Object getUpdatedUserUuid() {
                    return updatedUserUuid;
                }

                public void setUpdatedUserUuid(Object updatedUserUuid) {
                    this.updatedUserUuid = updatedUserUuid;
                }

                public boolean isRead() {
                    return read;
                }

                public void setRead(boolean read) {
                    this.read = read;
                }

                public String getReceiverName() {
                    return receiverName;
                }

                public void setReceiverName(String receiverName) {
                    this.receiverName = receiverName;
                }

                public Object getBusinessId() {
                    return businessId;
                }

                public void setBusinessId(Object businessId) {
                    this.businessId = businessId;
                }

                public Object getPositionName() {
                    return positionName;
                }

                public void setPositionName(Object positionName) {
                    this.positionName = positionName;
                }

                public Object getUpdatedTime() {
                    return updatedTime;
                }

                public void setUpdatedTime(Object updatedTime) {
                    this.updatedTime = updatedTime;
                }

                public Object getCreatedUserUuid() {
                    return createdUserUuid;
                }

                public void setCreatedUserUuid(Object createdUserUuid) {
                    this.createdUserUuid = createdUserUuid;
                }

                public long getCreatedTime() {
                    return createdTime;
                }

                public void setCreatedTime(long createdTime) {
                    this.createdTime = createdTime;
                }

                public String getContents() {
                    return contents;
                }

                public void setContents(String contents) {
                    this.contents = contents;
                }

                public Object getBusinessType() {
                    return businessType;
                }

                public void setBusinessType(Object businessType) {
                    this.businessType = businessType;
                }

                public String getMessageType() {
                    return messageType;
                }

                public void setMessageType(String messageType) {
                    this.messageType = messageType;
                }

                /**
                 * An int here, while the news row keeps its sender in sendEmpId. The two row
                 * classes do not share field names, so shared handling must map each one.
                 */
                public int getSendEmployeeId() {
                    return sendEmployeeId;
                }

                public void setSendEmployeeId(int sendEmployeeId) {
                    this.sendEmployeeId = sendEmployeeId;
                }

                public boolean isDeleted() {
                    return deleted;
                }

                public void setDeleted(boolean deleted) {
                    this.deleted = deleted;
                }

                public long getSendDate() {
                    return sendDate;
                }

                public void setSendDate(long sendDate) {
                    this.sendDate = sendDate;
                }

                public int getCreatedUserId() {
                    return createdUserId;
                }

                public void setCreatedUserId(int createdUserId) {
                    this.createdUserId = createdUserId;
                }

                /**
                 * replyList and attachedList are Object, not List, so their elements are not typed
                 * here. Callers must inspect what was stored before they iterate over it.
                 */
                public Object getReplyList() {
                    return replyList;
                }

                public void setReplyList(Object replyList) {
                    this.replyList = replyList;
                }

                public String getUpdatedTimeStr() {
                    return updatedTimeStr;
                }

                public void setUpdatedTimeStr(String updatedTimeStr) {
                    this.updatedTimeStr = updatedTimeStr;
                }

                public Object getUpdatedUserId() {
                    return updatedUserId;
                }

                public void setUpdatedUserId(Object updatedUserId) {
                    this.updatedUserId = updatedUserId;
                }

                public Object getMessageUuid() {
                    return messageUuid;
                }

                public void setMessageUuid(Object messageUuid) {
                    this.messageUuid = messageUuid;
                }

                public int getMessageId() {
                    return messageId;
                }

                public void setMessageId(int messageId) {
                    this.messageId = messageId;
                }

                public Object getDeletedByEmployeeId() {
                    return deletedByEmployeeId;
                }

                public void setDeletedByEmployeeId(Object deletedByEmployeeId) {
                    this.deletedByEmployeeId = deletedByEmployeeId;
                }

                /**
                 * Fields behind the accessors above. All are private, so a field added here is
                 * reachable from outside only through its own getter and setter.
                 */
                private Object attachedList;
                private Object deptName;
                private String sort;
                private boolean readWrite;
                private Object empId;
                private String createdTimeStr;
                private String employeeName;
                private Object mrid;
                private Object empName;
                private String title;
                private Object businessNo;
                private Object updatedUserUuid;
                private boolean read;
                private String receiverName;
                private Object businessId;
                private Object positionName;
                private Object updatedTime;
                private Object createdUserUuid;
                private long createdTime;
                private String contents;
                private Object businessType;
                private String messageType;
                private int sendEmployeeId;
                private boolean deleted;
                private long sendDate;
                /**
                 * An int, so an unset id reads 0; the field with the same name in the news row is
                 * an Object and reads null.
                 */
                private int createdUserId;
                private Object replyList;
                private String updatedTimeStr;
                private Object updatedUserId;
                private Object messageUuid;
                private int messageId;
                private Object deletedByEmployeeId;
            }

        }

        /**
         * Eight string lists, each set on its own. Each is stored and returned by reference and
         * stays null until set. The elements are strings, so numeric use needs parsing, for
         * example with Integer.parseInt, which throws NumberFormatException on text that is not a
         * number.
         */
        public static class CountDetailBean implements Serializable{
            private List<String> closedPropertyCount;
            private List<String> privyCustomerCount;
            private List<String> specialPropertyCount;
            private List<String> publicPropertyCount;
            private List<String> privyPropertyCount;
            private List<String> publicCustomerCount;
            private List<String> transactionCount;
            private List<String> dutyPropertyCount;
            
            /**
             * Accessors are not in the order of the field declarations above. Each pair reads or
             * writes only its own list, and none checks or copies the list it receives.
             */
            public List<String> getDutyPropertyCount() {
				return dutyPropertyCount;
			}
			public void setDutyPropertyCount(List<String> dutyPropertyCount) {
				this.dutyPropertyCount = dutyPropertyCount;
			}
			public List<String> getTransactionCount() {
				return transactionCount;
			}
			public void setTransactionCount(List<String> transactionCount) {
				this.transactionCount = transactionCount;
			}
			public List<String> getClosedPropertyCount() {
				return closedPropertyCount;
			}
			public void setClosedPropertyCount(List<String> closedPropertyCount) {
				this.closedPropertyCount = closedPropertyCount;
			}
			public List<String> getPrivyCustomerCount() {
				return privyCustomerCount;
			}
			public void setPrivyCustomerCount(List<String> privyCustomerCount) {
				this.privyCustomerCount = privyCustomerCount;
			}
			public List<String> getSpecialPropertyCount() {
				return specialPropertyCount;
			}
			public void setSpecialPropertyCount(List<String> specialPropertyCount) {
				this.specialPropertyCount = specialPropertyCount;
			}
			public List<String> getPublicPropertyCount() {
				return publicPropertyCount;
			}
			public void setPublicPropertyCount(List<String> publicPropertyCount) {
				this.publicPropertyCount = publicPropertyCount;
			}
			public List<String> getPublicCustomerCount() {
				return publicCustomerCount;
			}
			public void setPublicCustomerCount(List<String> publicCustomerCount) {
				this.publicCustomerCount = publicCustomerCount;
			}
			public List<String> getPrivyPropertyCount() {
				return privyPropertyCount;
			}
			public void setPrivyPropertyCount(List<String> privyPropertyCount) {
				this.privyPropertyCount = privyPropertyCount;
			}
        }

       
    }
}
