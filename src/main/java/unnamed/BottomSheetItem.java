package unnamed;

/**
 * One option of a BottomSheet menu: the text its row shows. A plain option is a BottomSheetItem
 * built from its text; a custom option extends it and may override getTitle.
 */
public class BottomSheetItem {

    private String title;

    public BottomSheetItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
