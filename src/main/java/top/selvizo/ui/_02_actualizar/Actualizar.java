/*
 * Update screen that shows the app name, icon and a progress bar while fresh data is downloaded.
 * onCreate builds the state through VMActualizar, applies the theme and night mode, and sets the
 * bar maximum to EActualizar.PROGRESO_TOTAL. Each onResume starts a HiloActualizar, which reports
 * progress back through mMostrarAvance(Integer[], String) and finally calls mAjustes. mAjustes
 * opens Perfiles or Sincronizar and finishes this activity. Tapping the app name six times opens
 * the log screen.
 */
package top.selvizo.ui._02_actualizar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.ui._03_perfiles.Perfiles;
import top.selvizo.ui._04_sincronizar.Sincronizar;
import top.selvizo.ui.log.Log;

public class Actualizar extends AppCompatActivity implements View.OnClickListener{
    private EActualizar estado;

    private ProgressBar pbAProgreso;
    private TextView lblAPie, lblAAppNombre;

    private int iVerLog;

    private VMActualizar vm;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features are requested before super.onCreate and before setContentView, as
        // Android requires.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);


        // The layout must be set in mDatosIniciales before addComponentes looks up its views.
        mDatosIniciales();
        addComponentes();
    }

    private void mDatosIniciales() {
        /* crear componente */
        vm = new VMActualizar(this);
        /* Recepción de valores  */
        estado = vm.estado;

        /* Tema y Actividad */
        setTheme(estado.iResTema);
        setContentView(R.layout.a_actualizar);
        vm.mAplicarTema();
        vm.mLog("Salio");
    }

    protected void addComponentes() {
        this.pbAProgreso = findViewById(R.id.pbAProgreso);
        this.lblAPie = findViewById(R.id.lblAPie);
        ImageView imaAAppLogo = findViewById(R.id.imaAAppLogo);
        this.lblAAppNombre = findViewById(R.id.lblAAppNombre);
        this.lblAAppNombre.setText(estado.oApp.sNombre);
        this.lblAAppNombre.setOnClickListener(this);

        Glide.with(this)
                .load(estado.oApp.sIcono)
                .placeholder(R.drawable.i_cargando)
                .error(R.drawable.ic_launcher_foreground)
                .into(imaAAppLogo);

        // With the maximum at 30, the raw values that HiloActualizar publishes (5, 10, 16, 20, 27,
        // 30) map straight onto the bar.
        this.pbAProgreso.setMax(EActualizar.PROGRESO_TOTAL);
        this.pbAProgreso.setProgress(0);
        vm.mLog("Salio");
    }

    @Override
    public void onClick(View v) {
        // Same hidden counter as the splash screen: five taps raise iVerLog to 5, and the sixth
        // tap opens Log.
        if (v == this.lblAAppNombre) {
            if (this.iVerLog >= 5) {
                startActivity(new Intent(this, Log.class));
            } else {
                this.iVerLog++;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ejecuta el hilo de actualización
        HiloActualizar hiloActualizar = new HiloActualizar(this);
        hiloActualizar.execute();
        vm.mLog("Salio");
    }

    /**
     * Ejecuta la actualización paso a paso, mostrando el avance
     */
    private void mEjecutarHilo() {
        estado.sMensaje = "Actualizando App";
        estado.iProgresoActual = 1;
        mMostrarAvance();
        // Aplicacion
        vm.mWSApp();
        estado.iProgresoSecundario = 5;
        mMostrarAvance();
        vm.mGuardarApp();
        // Perfiles
        estado.sMensaje = "Actualizando Perfiles";
        estado.iProgresoActual = 10;
        mMostrarAvance();
        vm.mWSPerfiles();
        estado.iProgresoSecundario = 13;
        mMostrarAvance();
        vm.mGuardarPerfiles();
        estado.iProgresoSecundario = 16;
        mMostrarAvance();
        vm.mGuardarPublicidad();
        if (vm.bEditor) {
            estado.sMensaje = "Actualizando Perfiles";
            estado.iProgresoActual = 20;
            vm.mWSEditor();
            estado.iProgresoSecundario = 23;
            vm.mGuardarPlantilla();
            estado.iProgresoSecundario = 26;
            vm.mGuardarUsuarios();
            estado.iProgresoActual = 30;
        } else {
            estado.iProgresoActual = 30;
        }

        mMostrarAvance();
    }

    /* Ajustes */

    public synchronized void mAjustes() {
        // Called from HiloActualizar.onPostExecute on the UI thread, whether or not the download
        // succeeded. It opens Perfiles when vm.isVariosPerfiles is true, otherwise Sincronizar.
        // finish keeps Back from returning to this screen.
        this.lblAPie.setText(R.string.bienvenido);

        // Inicia Actividad
        if (vm.isVariosPerfiles(this)) {
            startActivity(new Intent(this, Perfiles.class));
        } else {
            startActivity(new Intent(this, Sincronizar.class));
        }
        finish();

        vm.mLog("Salio");
    }

    /* Métodos para mostrar datos en la Interfaz gráfica */
    public void mMostrarAvance(Integer[] progress, String sMensaje) {
        // progress must hold at least two values: the first sets the main bar and the sum of both
        // sets the secondary bar. For example, publishProgress(10, 5) gives a main value of 10 and
        // a secondary value of 15.
        this.pbAProgreso.setProgress(progress[0]);
        this.pbAProgreso.setSecondaryProgress(progress[0] + progress[1]);
        this.lblAPie.setText(sMensaje);
        vm.mLog(sMensaje);

    }

    public void mMostrarBarraProgreso(boolean bMostrar) {
        // Called with true from onPreExecute and false from onPostExecute. GONE also releases the
        // bar's layout space.
        this.pbAProgreso.setVisibility(bMostrar ? View.VISIBLE : View.GONE);
    }

    public synchronized void mMostrarAvance() {
        // Reads its values from estado instead of arguments. Reaching exactly PROGRESO_TOTAL hides
        // the bar and opens Perfiles, finishing this activity. Any other value only updates both
        // bar levels and the footer text.
        if (estado.iProgresoActual == EActualizar.PROGRESO_TOTAL) {
            pbAProgreso.setVisibility(View.INVISIBLE);
            lblAPie.setText(estado.sMensaje);
            // Inicia Actividad
            startActivity(new Intent(this, Perfiles.class));
            finish();
        } else {
            pbAProgreso.setVisibility(View.VISIBLE);
            pbAProgreso.setProgress(estado.iProgresoActual);
            pbAProgreso.setSecondaryProgress(estado.iProgresoSecundario);
            lblAPie.setText(estado.sMensaje);
        }
    }

}
