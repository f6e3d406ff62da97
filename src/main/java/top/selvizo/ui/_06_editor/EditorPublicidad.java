/*
 * Edits an ad for the active profile and can either save it or save and publish it. Both menu
 * actions validate the form, confirm through a typed dialog, record the choice in the session's
 * publish flag and start HiloGuardar. mGuardar copies the form into the session's ad and writes it
 * through MPublicidad. On success it reloads the profile's ad list, flags the session for update
 * and closes. The image can come from the picker result, from the URL search dialog, or from a
 * server path left in the session, which mAjustes applies once.
 */
package top.selvizo.ui._06_editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloGuardar;
import top.selvizo.data.source.basedatos.MPublicidad;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.App;
import top.selvizo.ui.dialogo.FDBuscarURL;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.fragmento.PTutorial;

public class EditorPublicidad extends App {

    //------------------------------------------------------------------------------Variables

    // Pestañas
    private FEdicionPublicidad fEdicionPublicidad;
    /**
     * Message that mAjustes shows; mDatosIniciales resets it to empty.
     */
    private String sMensaje;

    // Ventanas de diálogo
    private FDConfirmar dGuardar, dPublicar;

    // Modelo de la Vista, Estado
    private VMEditor vm;
    private EEditor estado;

    //------------------------------------------------------------------------------Métodos Sobre escritos

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setiResImagenMenu(R.drawable.i_atras);
        setiResImagenBoton(R.drawable.i_guardar);

        mDatosIniciales(getClass().getSimpleName());

        addComponentes();
    }

    @Override
    protected void mDatosIniciales(String sClase) {
        super.mDatosIniciales(sClase);
        vm = new VMEditor(this);
        estado = vm.estado;
        setTheme(estado.iResTema);
        setContentView(R.layout.a_generico);
        sMensaje = "";
        mLog("Salio");
    }

    @Override
    protected void addComponentes() {
        super.addComponentes();

        // The title here is the active profile's name, while mRefrescar later sets it to the
        // session content's name.
        tbHerramientas.setTitle(estado.oPerfilActivo.oPerfil.sNombre);
        setSupportActionBar(tbHerramientas);

        fEdicionPublicidad = new FEdicionPublicidad();

        adaptaPagina.addFragment(fEdicionPublicidad, estado.textoRecurso.sPublicidad);

        vpPaginaContenedor.setAdapter(adaptaPagina);
        // The tab strip stays visible even though it holds only the ad page.
        tlPestanas.setVisibility(View.VISIBLE);

        btnFlotante.setOnClickListener(this);
        btnFlotante.setVisibility(View.GONE);

        if (SPreferencesApp.getInstance(this).getObjTutorial().bEdicion) {
            llAyuda.setVisibility(View.VISIBLE);
            new PTutorial(this, 3);
        }
        mLog("Salio");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.m_edicion, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item (such as Home/Up) closes the editor
        int id = item.getItemId();

        if (id == R.id.itmGuardar) {
            modelo.mQuitarTeclado(this);
            if (fEdicionPublicidad.mValidar()) {
                dGuardar = new FDConfirmar();
                // setTipo configures the dialog from a preset number, and the dialog's own tag is
                // used to show it. Type 3 is used for save, type 4 for publish.
                dGuardar.setTipo(this, 3);
                dGuardar.show(getSupportFragmentManager(), dGuardar.getsTag());
            } else {
                // The required-field text comes from a string resource, unlike the detail editor,
                // which takes it from estado.
                mMensajeExcepxion(getResources().getString(R.string.campo_obligatorio));
            }
        } else if (id == R.id.itmPublicar) {
            modelo.mQuitarTeclado(this);
            if (fEdicionPublicidad.mValidar()) {
                dPublicar = new FDConfirmar();
                dPublicar.setTipo(this, 4);
                dPublicar.show(getSupportFragmentManager(), dPublicar.getsTag());
            } else {
                mMensajeExcepxion(getResources().getString(R.string.campo_obligatorio));
            }
        } else if (id == R.id.itmAyuda) {
            new PTutorial(this, 3);
            llAyuda.setVisibility(View.VISIBLE);
        } else {
            this.finish();
        }
        return true;
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        if (dialog == dGuardar) {
            // The flag is set before the thread starts, so the save run can tell a plain save from
            // a publish; both branches otherwise take the same path.
            oSesion.setbPublicar(false);

            new HiloGuardar().execute();
        } else if (dialog == dPublicar) {
            oSesion.setbPublicar(true);
            new HiloGuardar().execute();
        } else if (dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sBuscar)) {
            FDBuscarURL fDBuscar = (FDBuscarURL) dialog;
            if (!fDBuscar.getBuscar().isEmpty()) {
                fEdicionPublicidad.setRutaImagen(fDBuscar.getBuscar());
            }
        }
    }

    @Override
    public void mGuardar() {
        super.mGuardar();
        fEdicionPublicidad.mAsignarObjeto();
        // A result above zero counts as success. The list is then reloaded for the profile's id,
        // so the session holds the saved ad. On failure the screen stays open and the outcome is
        // only logged.
        if (MPublicidad.getInstance(this).mGuardar(oSesion.getoPublicidad()) > 0) {
            oSesion.setLstPublicidades(MPublicidad.getInstance(this).mConsultar(estado.oPerfilActivo.oPerfil.iId));
            oSesion.setbActualizar(true);
            mLog(estado.textoRecurso.sGuardarExito);
            mLog("Salio");
            this.finish();
        } else {
            mLog(estado.textoRecurso.sGuardarError);
            mLog("Salio");
        }
    }

    @Override
    public void mAjustes() {
        super.mAjustes();
        mMensajeExcepxion(sMensaje);
        btnFlotante.setVisibility(View.GONE);
        // The server path is used once: it is applied and then cleared, so a later mAjustes does
        // not apply it again.
        if (!(oSesion.getsRutaServidor().isEmpty())) {
            fEdicionPublicidad.setRutaImagen(oSesion.getsRutaServidor());
            oSesion.setsRutaServidor("");
        }
        mLog("Salio");
    }

    @Override
    public void mRefrescar() {
        super.mRefrescar();

        tbHerramientas.setTitle(oSesion.getoContenido().sNombre);
        setSupportActionBar(tbHerramientas);

        // Reloads the form from the session's data.
        fEdicionPublicidad.mCargarContenido();

        mLog("Salio");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                Uri selectedImage = data.getData();
                // An empty URI string is ignored. A missing result intent throws, and the catch
                // reports it as a message.
                if (!selectedImage.toString().isEmpty()) {
                    fEdicionPublicidad.setRutaImagen(selectedImage.toString());
                }
            } catch (Exception e) {
                mMensajeExcepxion(e.getMessage());
            }
        }
    }

}
