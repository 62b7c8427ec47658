/*
 * An ArrayAdapter takes the row text from toString, and movugreat opens movugrid for a null which
 * and movuarea for any other value.
 */
package base.app.model;

/** A row of the home list: its title and the "which" code that movuarea opens. */
public class ListItem {

    private final String title;
    private final String which;

    public ListItem(String title, String which) {
        this.title = title;
        this.which = which;
    }

    public String getWhich() {
        return which;
    }

    @Override
    public String toString() {
        return title;
    }
}
