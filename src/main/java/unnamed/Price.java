/*
 * Holds one price entry with a nullable id, a type, a label and an Integer amount. DaoSession
 * registers this class with PriceDao, so the session routes Price objects to that DAO.
 */
package unnamed;

public class Price {

    private Long id;

    private String type;

    private String label;

    private Integer amount;

    public Price(Long id, String type, String label, Integer amount) {
        this.id = id;
        this.type = type;
        this.label = label;
        this.amount = amount;
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public Price() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getAmount() {
        return this.amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

}
