/*
 * Shows a closing screen, and a view whose tag reads "close" finishes the activity.
 */
package kr.co.dorranix.lib.etc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import kr.co.dorranix.commonlibcjs02.R;

public class LastGreeting extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_greeting);
    }

    /**
     * Public with a single View parameter, which is the signature android:onClick handlers need.
     */
    public void onClick_goToPage(View v)
    {
        try
        {
            // The tag is compared ignoring case. A view with no tag throws NullPointerException
            // here, and the catch below shows a toast instead.
            if (v.getTag().toString().equalsIgnoreCase("close"))
            {
                finish();
            }
        }
        catch (Exception e)
        {
            Toast.makeText(LastGreeting.this, "onClick_goToPage(View v) is something wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
