/*
 * Helpers that start an applet through AppletHost, find its components by type or by text, and
 * drive them on the event thread. start returns the frame; all, one and button search it
 * depth-first; onEdt, click and insert act as a user would. answer must be started before the
 * action that opens a modal dialog, because that action does not return until the dialog closes.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Starts an applet the way the README does and finds what a user would see in its window. */
class AppletWindow
{
    static JFrame start(String applet) throws Exception
    {
        // After main returns, the frame is found among all frames by its title, which must equal
        // the applet name.
        AppletHost.main(new String[] { applet });
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && f.getTitle().equals(applet)) return (JFrame) f;
        throw new AssertionError(applet + " shows no window");
    }

    static <T> List<T> all(Container root, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        // A parent is added before its children, so one and button return the first match in
        // depth-first order; every Swing component is a Container, so the search reaches all
        // nested panels.
        for (Component c : root.getComponents())
        {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(all((Container) c, type));
        }
        return found;
    }

    static <T> T one(Container root, Class<T> type)
    {
        // Throws IndexOutOfBoundsException when no component of the type exists.
        return all(root, type).get(0);
    }

    static AbstractButton button(Container root, String text)
    {
        // Any AbstractButton counts, check boxes and menu items included, and the text must match
        // exactly.
        for (AbstractButton b : all(root, AbstractButton.class))
            if (text.equals(b.getText())) return b;
        throw new AssertionError("no button " + text);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception
    {
        // Looks only at the runtime class's own fields, not inherited ones; setAccessible lets
        // tests read private ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** Runs on the event thread, as a user's action does, and rethrows what the action threw. */
    static void onEdt(Runnable r) throws Exception
    {
        try
        {
            SwingUtilities.invokeAndWait(r);
        }
        catch (InvocationTargetException e)
        {
            // invokeAndWait wraps whatever the action threw, so unwrapping lets a test catch, for
            // example, NumberFormatException itself; a checked cause leaves the wrapper thrown.
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw e;
        }
    }

    static void click(Container root, String text) throws Exception
    {
        final AbstractButton b = button(root, text);
        onEdt(() -> b.doClick());
    }

    /** Types the four inputs (vehicles on Approach 1 and 2, left and right turn %) and inserts. */
    static void insert(JFrame frame, String... values) throws Exception
    {
        // The first four text fields of the input panel, in component order, are taken as the four
        // inputs.
        List<JTextField> inputs = all(one(frame, InputPanel.class), JTextField.class);
        onEdt(() -> {
            for (int i = 0; i < 4; i++) inputs.get(i).setText(values[i]);
        });
        click(frame, "Insert");
    }

    /** Answers the next modal dialog from another thread, since the one that opens it blocks. */
    static void answer(final Consumer<JDialog> action)
    {
        Thread t = new Thread(() -> {
            // Polls every 50 ms for up to 400 rounds, about 20 s, then gives up without any error;
            // the first showing JDialog is taken, so one that is already open would be answered
            // instead.
            for (int i = 0; i < 400; i++)
            {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing())
                    {
                        // Runs later on the event thread, which keeps dispatching events while the
                        // modal dialog is open.
                        SwingUtilities.invokeLater(() -> action.accept((JDialog) w));
                        return;
                    }
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        });
        t.start();
    }
}
