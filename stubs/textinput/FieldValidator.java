// Stand-in for a Material text-field internal: a check run when its end icon is clicked.
package textinput;

public abstract class FieldValidator {
    public static boolean enabled;

    public abstract void validate();
}
