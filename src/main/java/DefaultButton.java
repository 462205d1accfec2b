import javax.swing.JButton;

    /**
     * The button used on every panel; callers rely only on JButton's own members.
     */
    class DefaultButton extends JButton
    {
        public DefaultButton(String text)
        {
            super(text);
        }
    }
