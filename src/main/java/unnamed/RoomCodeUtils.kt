/*
 * Room-code helpers: a numeric prefix extractor, a two-way mapping between house-type codes 0 to 3
 * and their names, and a rule check on a code. checkRoomCode returns an empty string when the code
 * passes or the rule type is not handled. Otherwise it returns that rule's message from resources.
 */
package unnamed

import com.meldezo.borker.R

class RoomCodeUtils {

    /**
     * 求前两个字符
     * 如果全是数字, 按位数取开头的1到2位数字;
     * 否则从第一位起取连续的数字, 最多2位
     */
    fun extractPrefix(input: String): String {
        var temp = ""

        // Examples for input that passes the digit check: "7" stays "7", "012" gives "01", "512"
        // gives "5" and "12345" gives "12".
        if (AppUtils.matchesPattern(input, "[0-9]*")) { //仅限数字的情况
            if (input.length == 1 || input.length == 2) { //取全部数字
                temp = input.substring(0, input.length)
            } else if (input.length == 3) {
                //如果第一位是0就取两个数字,否则取一个数字
                val sub_0 = input.substring(0, 1)
                temp = if ("0" == sub_0) input.substring(0, 2) else input.substring(0, 1)
            } else {
                //其他位数的数字,取前两位
                temp = input.substring(0, 2)
            }

        } else { //含字母的情况,

            // Digits are appended from the start until a character fails the digit check or two
            // are held. If the first character fails, the result stays empty.
            for (i in input.indices) { //从第一位字符开始,逐一查找数字,更新temp
                val sub_a = input[i].toString()
                if (temp.length < 2 && AppUtils.matchesPattern(sub_a, "[0-9]*")) {
                    temp += sub_a
                } else {
                    break
                }
            }
        }
        return temp
    }

    fun getHouseTypeName(code: Int): String {
        when (code) {
            0 -> return "公盘"
            1 -> return "私盘"
            2 -> return "特盘"
            3 -> return "封盘"
            else -> return ""
        }

    }

    /**
     * This inverts getHouseTypeName for codes 0 to 3. An unknown name gives 4, while an unknown
     * code gives an empty name.
     */
    fun getHouseTypeCode(content: String): Int {
        when (content) {
            "公盘" -> return 0
            "私盘" -> return 1
            "特盘" -> return 2
            "封盘" -> return 3
            else -> return 4
        }

    }

    /**
     * 检查房源编号的规则的正确性
     */
    fun checkRoomCode(codeType: String?, codeValue: String): String {
        // A type rejected by isValidString skips every rule and gets the same empty result as a
        // valid code.
        if (!AppUtils.isValidString(codeType)) return ""

        when (codeType) {
            "1" -> // 规则:　必须为字母 或数字
                return if (AppUtils.matchesPattern(codeValue, "[0-9a-zA-Z]")) "" else getString(R.string.room_code_rule_case1)
            "2" -> // 规则,没有限制
                return ""
            // 规则,必须为4位数字
            "3" -> return if (codeValue.length != 4)
                // Rule 3 fails at once for any length other than 4, so the digit check runs only
                // on four-character codes.
                getString(R.string.room_code_rule_case3)
            else {
                if (AppUtils.matchesPattern(codeValue, "[0-9]*"))
                    ""
                else
                    getString(R.string.room_code_rule_case3)
            }
            "4" -> {
                // Rule 4 needs exactly three characters. The first two must pass the digit check
                // and the last must pass the letter check; otherwise the rule's message is
                // returned.
                if (codeValue.length != 3) return getString(R.string.room_code_rule_case4)
                // 规则,前2位数字,后1位字母
                val sub1 = codeValue.substring(0, 2)
                if (AppUtils.matchesPattern(sub1, "[0-9]*")) {
                    val sub2 = codeValue.substring(2, codeValue.length)
                    if (AppUtils.matchesPattern(sub2, "[a-zA-Z]")) return ""
                }
                return getString(R.string.room_code_rule_case4)

            }
            "5" -> {
                // Rule 5 accepts the rule-4 shape at length 3, or a four-character code that
                // passes the digit check. Any other length returns the empty result.
                if (codeValue.length == 3) {
                    // 规则,前2位数字,后1位字母
                    val sub1 = codeValue.substring(0, 2)
                    if (AppUtils.matchesPattern(sub1, "[0-9]*")) {
                        val sub2 = codeValue.substring(2, codeValue.length)
                        if (AppUtils.matchesPattern(sub2, "[a-zA-Z]")) return ""
                    }
                    return getString(R.string.room_code_rule_case5)

                } else if (codeValue.length == 4) {// 规则,4位数字
                    if (AppUtils.matchesPattern(codeValue, "[0-9]*")) return ""
                    else return getString(R.string.room_code_rule_case5)
                }
                return ""
            }
            else -> return ""
        }
    }

    fun getString(res: Int): String {
        // AppUtils.appContext must be set before any rule message is read.
        return AppUtils.appContext.getString(res)
    }

}
