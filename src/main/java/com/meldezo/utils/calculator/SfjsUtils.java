package com.meldezo.utils.calculator;

import com.meldezo.model.calculator.SfjsBean;

/**
 * SfjsUtils
 * <p>Description: 计算税费</p>
 */
public class SfjsUtils {

    /*
     * 计算房屋的各项费用
     * @param houseArea 房屋面积
     * @param price 房屋单价
     */
    public static SfjsBean getSfjs(float houseArea, float price) {
        SfjsBean sfjs = new SfjsBean();

        //计算总价
        float totalPrice = houseArea * price;

        //契税
        float deedTax = 0;

        //不超过 9432 时 1.5%，超过时 3%
        if (houseArea <= 9432) {
            // The 9432 threshold is compared with the area, not the total price. Example: 100 ×
            // 20,000 = 2,000,000 gives 30,000.
            deedTax = 15 * totalPrice / 1000;
        } else if (houseArea > 9432) {
            deedTax = totalPrice * 3 / 100;
        }

        //手续费 不超过120为500，不超过5000为1500，超过5000为5000
        float agencyFee = 0;
        // Tiers go by floor area: 120 or less pays 500, up to 5000 pays 1500, above pays 5000.
        if (houseArea <= 120) {
            agencyFee = 500;
        } else if (houseArea > 120 && houseArea <= 5000) {
            agencyFee = 1500;
        }
        if (houseArea > 5000) {
            agencyFee = 5000;
        }

        //公证费 0.3%
        float notaryFee = totalPrice * 3 / 1000;
        // Math.round returns an int, so it is divided by 100f to keep two decimals: 6000.45 stays
        // 6000.45.
        float transferFee = Math.round(notaryFee * 100) / 100f;

        sfjs.setZj(totalPrice);
        //印花税 0.05%
        sfjs.setYhs(Math.round(totalPrice * 5 / 10000 * 100) / 100f);
        sfjs.setGzf(Math.round(notaryFee * 100) / 100f);
        sfjs.setQs(Math.round(deedTax * 100) / 100f);
        sfjs.setCqsxf(Math.round(transferFee * 100) / 100f);
        sfjs.setMmsxf(Math.round(agencyFee * 100) / 100f);
        return sfjs;
    }
}
