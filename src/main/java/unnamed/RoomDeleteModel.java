/*
 * Holds two independent name-and-flag pairs, One and Two; nothing links them, so setting one flag
 * leaves the other untouched.
 */
package unnamed;

public class RoomDeleteModel {
    private String deleteNameOne;
    /**
     * Boolean fields default to false, so both entries start unselected until a setter runs.
     */
    private boolean isSelectorDeleteOne;

    private String deleteNameTwo;
    private boolean isSelectorDeleteTwo;


    public String getDeleteNameOne() {
        return deleteNameOne;
    }

    public void setDeleteNameOne(String deleteNameOne) {
        this.deleteNameOne = deleteNameOne;
    }

    public boolean isSelectorDeleteOne() {
        return isSelectorDeleteOne;
    }

    public void setSelectorDeleteOne(boolean selectorDeleteOne) {
        isSelectorDeleteOne = selectorDeleteOne;
    }

    public String getDeleteNameTwo() {
        return deleteNameTwo;
    }

    public void setDeleteNameTwo(String deleteNameTwo) {
        this.deleteNameTwo = deleteNameTwo;
    }

    public boolean isSelectorDeleteTwo() {
        return isSelectorDeleteTwo;
    }

    public void setSelectorDeleteTwo(boolean selectorDeleteTwo) {
        isSelectorDeleteTwo = selectorDeleteTwo;
    }

    /**
     * Names are printed inside single quotes, so a null name appears as deleteNameOne='null'.
     */
    @Override
    public String toString() {
        return "RoomDeleteModel{" +
                "deleteNameOne='" + deleteNameOne + '\'' +
                ", isSelectorDeleteOne=" + isSelectorDeleteOne +
                ", deleteNameTwo='" + deleteNameTwo + '\'' +
                ", isSelectorDeleteTwo=" + isSelectorDeleteTwo +
                '}';
    }
}
