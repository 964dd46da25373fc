package dropdown;

/** One option of a drop-down field: the label it is listed under. */
public class DropDownOption {

    private final String label;

    public DropDownOption(String label) {
        this.label = label;
    }

    /** The text the option is listed under; may be null. */
    public String getLabel() {
        return label;
    }
}
