/*
 * Holds a named rate with a nullable id and a lower and an upper Float bound. DaoSession pairs
 * this class with RateDao, so the session routes Rate2 objects there.
 */
package unnamed;

public class Rate2 {

    private Long id;

    private String name;

    /**
     * Both bounds are boxed Floats, so either may be null, and unboxing a null one throws.
     */
    private Float rateMin;

    private Float rateMax;

    public Rate2(Long id, String name, Float rateMin, Float rateMax) {
        this.id = id;
        this.name = name;
        this.rateMin = rateMin;
        this.rateMax = rateMax;
    }

    public Rate2() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getRateMin() {
        return this.rateMin;
    }

    public void setRateMin(Float rateMin) {
        this.rateMin = rateMin;
    }

    public Float getRateMax() {
        return this.rateMax;
    }

    public void setRateMax(Float rateMax) {
        this.rateMax = rateMax;
    }


}
