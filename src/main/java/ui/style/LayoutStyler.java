/*
 * Sizing and background operations for screen layouts, so callers can scale views and set
 * backgrounds without knowing the implementation.
 */
package ui.style;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface LayoutStyler
{
    void setTextSize(TextView view, int size);

    int scale(int value);

    void setHeight(View view, Integer height);

    void setMargins(LinearLayout layout);

    void setPadding(View view, Integer left, Integer top, Integer right, Integer bottom);

    void setDefaultBackground(View view);

    void setAltBackground(View view);
}
