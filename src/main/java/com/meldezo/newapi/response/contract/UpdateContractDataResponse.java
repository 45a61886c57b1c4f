package com.meldezo.newapi.response.contract;

import com.meldezo.newapi.base.BaseJavaResponse;

/**
 * 成交信息更新（contract/updateContractData）：只有 code / message。
 */
public class UpdateContractDataResponse extends BaseJavaResponse {
}
