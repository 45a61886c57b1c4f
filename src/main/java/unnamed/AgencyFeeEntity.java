/*
 * Holds one fee row of an agency company: a title, a min and max pair, a text and a from and to
 * pair. DataVersionManager.saveAgencyCompanies writes one row per Fee, each repeating the company
 * title, and getAgencyCompany gathers the rows with an equal title back into one company.
 */
package unnamed;

/**
 * 中介费信息表
 */
public class AgencyFeeEntity {
    /*本地表id*/
    private Long id;

    /*中介公司名称*/
    private String title;

    /*起始数字*/
    private Float min;

    /*结束数字*/
    private Float max;

    /*中介文本*/
    private String text;

    /*费率*/
    private Float from;

    /*费率*/
    private Float to;

    /**
     * Four Float parameters in a row (min, max, from, to) compile in any order, so callers must
     * keep this order.
     */
    public AgencyFeeEntity(Long id, String title, Float min, Float max, String text, Float from, Float to) {
        this.id = id;
        this.title = title;
        this.min = min;
        this.max = max;
        this.text = text;
        this.from = from;
        this.to = to;
    }

    public AgencyFeeEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Float getMin() {
        return min;
    }

    public void setMin(Float min) {
        this.min = min;
    }

    public Float getMax() {
        return max;
    }

    public void setMax(Float max) {
        this.max = max;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Float getFrom() {
        return from;
    }

    public void setFrom(Float from) {
        this.from = from;
    }

    public Float getTo() {
        return to;
    }

    public void setTo(Float to) {
        this.to = to;
    }
}
