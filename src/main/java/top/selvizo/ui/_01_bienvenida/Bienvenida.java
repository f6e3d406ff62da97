/*
 * Splash screen that shows the author name and logo, then moves on to the update screen after a
 * fixed delay. onCreate builds its state from VMBienbenida, which supplies the theme, author data,
 * fallback logo and test flag. onResume then schedules a one-shot Timer that opens Actualizar and
 * finishes this activity. onPause cancels that timer, so the jump only happens while the screen
 * stays in front. A log screen can be reached by tapping the visible log label in test builds, or
 * by tapping the author name repeatedly.
 */
package top.selvizo.ui._01_bienvenida;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.Timer;
import java.util.TimerTask;

import top.selvizo.activity.R;
import top.selvizo.ui._02_actualizar.Actualizar;
import top.selvizo.ui.log.Log;

public class Bienvenida extends AppCompatActivity implements View.OnClickListener{
    private EBienvenida estado;

    private int iVerLog;

    private Timer timer;

    TextView lblBAutorNombre, lblBLog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, so this runs before
        // super.onCreate and before setContentView in mDatosIniciales.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);


        // Order matters: mDatosIniciales sets the theme and inflates the layout, and only after
        // that can addComponentes find the views.
        mDatosIniciales();
        addComponentes();
    }


    /**
     * setTheme must come before setContentView so the layout is inflated with the theme chosen
     * from the stored app data.
     */
    private void mDatosIniciales() {
        /* Recepción de valores  */
        estado = new VMBienbenida(this).estado;

        /* Tema y Actividad */
        setTheme(estado.iResTema);
        setContentView(R.layout.a_bienvenida);
    }

    private void addComponentes() {
        LinearLayout llBienvenida = findViewById(R.id.llBienvenida);

        ImageView imaBAutorLogo = llBienvenida.findViewById(R.id.imaBAutorLogo);

        lblBAutorNombre = llBienvenida.findViewById(R.id.lblBAutorNombre);
        lblBLog = llBienvenida.findViewById(R.id.lblBLog);

        lblBAutorNombre.setText(estado.oApp.sAutor);
        // If the author image URL fails to load, Glide shows iResIcono, the logo drawable that
        // VMBienbenida picked from the author code.
        Glide.with(this)
                .load(estado.oApp.sAutorImagen)
                .error(estado.iResIcono)
                .into(imaBAutorLogo);
        this.lblBAutorNombre.setOnClickListener(this);

        // bPruebas comes from a string resource, so the log label is shown and clickable only in
        // builds where that resource parses as true.
        if (estado.bPruebas) {
            this.lblBLog.setVisibility(View.VISIBLE);
            this.lblBLog.setOnClickListener(this);
        }
    }

    /**
     * The log label opens Log straight away, while the author name needs repeated taps. Taps one
     * to five only raise iVerLog from 0 to 5, and the sixth and later taps open Log. The counter
     * is never reset while this activity instance lives.
     */
    @Override
    public void onClick(View v) {
        if (v == this.lblBLog) {
            startActivity(new Intent(this, Log.class));
        } else if (v == this.lblBAutorNombre) {
            if (this.iVerLog >= 5) {
                startActivity(new Intent(this, Log.class));
            } else {
                this.iVerLog++;
            }
        }
    }
    /**
     * A new Timer is created on every resume because onPause cancels and drops the previous one,
     * and a cancelled Timer cannot schedule again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Tras una espera, pasa a la pantalla de actualización
        TimerTask tarea = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread, so the application context is used to build
                // the intent. finish removes the splash so Back does not return to it.
                Intent intent = new Intent(getApplicationContext(), Actualizar.class);
                startActivity(intent);
                finish();
            }
        };
        timer = new Timer();
        timer.schedule(tarea, VMBienbenida.TIEMPO_ESPERA);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If the screen is paused before the delay ends, for example by opening Log, the pending
        // jump is dropped. On return a full new delay starts.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    private void mCrearCanalNotificacion() {
        // Crear el canal de notificaciones, solo en API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a notification channel
            CharSequence nombre = getString(R.string.app_name);
            String descripcion = getString(R.string.app_name);
            int importancia = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel canal = new NotificationChannel("Canal", nombre, importancia);
            canal.setDescription(descripcion);
            // Registrar el canal en el sistema
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(canal);
        }
    }
}
