/*
 * Full-screen activity that shows the startup sync and then hands off to the main screen. onCreate
 * builds a VMSincronizar whose state supplies the theme, user name, avatar and welcome footer.
 * Each onResume starts a new HiloSincronizar; its progress callbacks drive the 0–30 bar and footer
 * text through mMostrarAvance, and on completion it calls mAjustes, which opens the game or
 * content screen and finishes this one. Repeated taps on the user name open the log screen.
 */
package top.selvizo.ui._04_sincronizar;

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
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.ui._05_contenido.Contenido;
import top.selvizo.ui._05_juego.Juego;
import top.selvizo.ui.log.Log;

public class Sincronizar extends AppCompatActivity implements View.OnClickListener{
    private ProgressBar pbSProgreso;
    private TextView lblSPie,lblSUsuario;
    private int iVerLog;
    private VMSincronizar vm;
    private ESincronizar estado;

    @Override //Creaccion inicial de la aplicación
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, which happens later in
        // mDatosIniciales.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        mDatosIniciales(); // Se cargan los datos iniciales.
        addComponentes(); // Se recorre la interfaz.
    }

    protected void mDatosIniciales() {
        vm = new VMSincronizar(this);
        estado = vm.estado;
        // The theme is set before setContentView so the layout inflates with the profile's theme.
        setTheme(estado.iResTema);
        setContentView(R.layout.a_sincronizar);
        vm.mAplicarTema();
        vm.mLog("Salio");
    }

    protected void addComponentes() {
        pbSProgreso = findViewById(R.id.pbSProgreso);
        lblSPie = findViewById(R.id.lblSPie);

        /*Imprime Cuenta del Usuario*/
        ImageView imaSUsuario = findViewById(R.id.imaSUsuario);
        lblSUsuario = findViewById(R.id.lblSUsuario);
        if (estado.oUsuario != null) {
            lblSUsuario.setText(estado.oUsuario.sUsuario);
        }
        lblSUsuario.setOnClickListener(this);
        // A null user short-circuits here before sImagen is read, so both a missing user and an
        // empty image get the default icon.
        if (estado.oUsuario == null || estado.oUsuario.sImagen.isEmpty()) {
            imaSUsuario.setImageResource(R.drawable.i_mi_usuario);
        } else {
            //Texto largo se carga con Glide; corto es un recurso local
            if (estado.oUsuario.sImagen.length() > 5) {
                // Any string longer than five characters goes to Glide as the load source; the
                // placeholder shows while it loads and i_sin_imagen shows if it fails.
                Glide.with(this)
                        .load(estado.oUsuario.sImagen)
                        .placeholder(R.drawable.i_usuario_cuenta_00)
                        .error(R.drawable.i_sin_imagen)
                        .into(imaSUsuario);
            } else {
                // Strings of one to five characters are mapped by ImagenRecurso to a local
                // drawable id.
                int iRecurso = ImagenRecurso.getInstance().iResImagen(estado.oUsuario.sImagen);
                imaSUsuario.setImageResource(iRecurso);
            }
        }
        if (estado.oUsuario != null) {
            lblSPie.setText(vm.getsFormatoEspacio(this, estado.sBienvenio, estado.oUsuario.sUsuario));
        } else {
            lblSPie.setText(R.string.sincronizando);
        }

        // The maximum of 30 matches the highest primary value HiloSincronizar publishes at the end
        // of its account and editor stages.
        pbSProgreso.setMax(30);
        pbSProgreso.setProgress( 0);

        vm.mLog("Salio");
    }

    @Override
    public void onClick(View view) {
        if (view == lblSUsuario) {
            // Taps one to five raise the counter from 0 to 5, so the log screen opens on the sixth
            // tap and on every tap after it while this instance lives.
            if (iVerLog >= 5) {
                Intent activity = new Intent(this, Log.class);
                startActivity(activity);
            } else {
                iVerLog++;
            }
        }
    }

    /*Funcion que se acciona apartir del oncreate, al inicio de la app*/
    @Override
    protected void onResume() {
        super.onResume();
        // An AsyncTask instance can run only once, so each resume creates a fresh task and starts
        // another sync.
        HiloSincronizar hebra = new HiloSincronizar(this);
        hebra.execute();
        vm.mLog("Salio");
    }

    /*Llamado desde HiloSincronizar al terminar la sincronización*/
    public synchronized void mAjustes() {
        lblSPie.setText(estado.sBienvenio);
        // Profile type 10 opens the game screen and any other type opens content; finish keeps
        // Back from returning here.
        if (estado.oPerfil.iTPe == 10) {
            startActivity(new Intent(this, Juego.class));
        } else {
            startActivity(new Intent(this, Contenido.class));
        }
        finish();
        vm.mLog("Salio");
    }

    public void mMostrarAvance(Integer[] valores, String sTexto) {
        pbSProgreso.setProgress(valores[0]);
        // The secondary bar runs valores[1] ahead of the primary one, e.g. publishProgress(20, 3)
        // gives primary 20 and secondary 23, so every call needs at least two values.
        pbSProgreso.setSecondaryProgress(valores[0] + valores[1]);
        lblSPie.setText(sTexto);
        vm.mLog(sTexto);
    }

    public void mMostrarBarraProgreso(boolean bVerProceso) {
        pbSProgreso.setVisibility(bVerProceso ? View.VISIBLE : View.GONE);
    }

    public void mMensaje(String sMensaje) {
        lblSPie.setText(sMensaje);
    }

}
