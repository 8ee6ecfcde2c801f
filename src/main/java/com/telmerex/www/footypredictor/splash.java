/*
 * Starts MainActivity at once and finishes itself so that Back does not return here; if launching
 * fails, a short toast shows the error message.
 */
package com.telmerex.www.footypredictor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class splash extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try{Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

        }catch (Exception err){
            Toast.makeText(splash.this,
                    "Error starting" + err.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
