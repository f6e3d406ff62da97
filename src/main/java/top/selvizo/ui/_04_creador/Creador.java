/*
 * Hosts the profile editor: a tab pager with the FCreadorApp form and, in list mode, an
 * FLPublicidad advertising page. onCreate loads state through VMCreador, builds the pages and then
 * starts a HiloBuscar task. Save and publish both validate the form, ask for confirmation, set the
 * session's publish flag and run HiloGuardar. mGuardar stores the profile and the session's
 * publications and raises the session refresh flag, which onResume uses to reload the form and the
 * advertising list. Messages and image paths pass between these steps through sMensaje and the
 * session.
 */
package top.selvizo.ui._04_creador;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloBuscar;
import top.selvizo.data.hilo.HiloGuardar;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.source.basedatos.MPerfil;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.App;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui.dialogo.FDBuscarURL;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.fragmento.PTutorial;

public class Creador extends App {
    private ArrayList<Fragment> lstPaginas ;
    /**
     * 1 lists advertising, which is also the value when the intent has no extras; otherwise it
     * comes from the "parametro" extra.
     */
    private int iAccion;
    private FCreadorApp fEdicionPerfil;
    /**
     * Kept so onDialogPositiveClick can tell, by identity, which confirmation the user accepted.
     */
    private FDConfirmar dGuardar, dPublicar;
    /**
     * Stays null unless iAccion is 1, which is why onResume checks it.
     */
    private FLPublicidad flPublicidad;
    /**
     * Loaded for the toolbar title; mGuardar replaces it with the form fragment's object.
     */
    private ObjPerfil oObjeto;
    private ECreador estado;
    /**
     * Error text from mGuardar, shown by mAjustes; it is empty after a successful save.
     */
    private String sMensaje;
    private VMCreador vm;
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setiResImagenMenu(R.drawable.i_atras);
            setiResImagenBoton(R.drawable.i_guardar);
            // mDatosIniciales must run before addComponentes, which reads the estado, vm and
            // oObjeto it sets.
            mDatosIniciales(getClass().getSimpleName());
            addComponentes();
            new HiloBuscar().execute();
    }
    @Override
    protected void mDatosIniciales(String sNombreClase) {
        super.mDatosIniciales(sNombreClase);
        vm=new VMCreador(this);
        estado = vm.estado;
        // The theme is applied before setContentView so the inflated layout picks it up.
        setTheme(estado.iResTema);
        setContentView(R.layout.a_generico);
        sMensaje = "";
        // A refresh or an uploaded image asked for before this screen existed is not for it.
        oSesion.setbActualizar(false);
        oSesion.setsRutaServidor("");
        oObjeto = MPerfil.getInstance(this).mConsultar(estado.oPerfilActivo.oPerfil.iId);
        mLog("Salio");
    }
    @Override
    protected void addComponentes() {
        super.addComponentes();
        tbHerramientas.setTitle(oObjeto.sNombre);
        setSupportActionBar(tbHerramientas);
        // getInt returns 0 when extras exist without "parametro", so such an intent gets no
        // advertising page.
        iAccion= (getIntent().getExtras()==null) ? 1 : getIntent().getExtras().getInt("parametro");
        // Created before mAgregarPaginas, which adds it as the first page.
        fEdicionPerfil = new FCreadorApp();
        mAgregarPaginas();
        tlPestanas.setVisibility(View.VISIBLE);
        btnFlotante.setOnClickListener(this);
        // The listener is set, but the button is hidden here and again in mAjustes, so saving
        // normally goes through the menu.
        btnFlotante.setVisibility(View.GONE);
        if (SPreferencesApp.getInstance(Creador.this).getObjTutorial().bEdicion) {
            llAyuda.setVisibility(View.VISIBLE);
            new PTutorial(this, 3);
        }
        mLog("Salio");
    }
    private void mAgregarPaginas() {
        lstPaginas = new ArrayList<>();
        ArrayList<String> lstTitulos = new ArrayList<>();
        //Paginas de la app
        lstPaginas.add(fEdicionPerfil);
        lstTitulos.add(estado.textoRecurso.sPerfil);
        // In list mode a new profile (iId 0) always gets the advertising tab, and an existing one
        // only when the app's iTPA equals one of the four profile reach constants. For example,
        // iAccion 1 with iId 5 and an iTPA outside those four gives only the profile tab.
        if (iAccion==1) {
            //Listar
            vm.mCargarPublicidades();
            flPublicidad = new FLPublicidad(estado.lstPublicidades);
            if (oObjeto.iId==0) { //Nuevo-Incluir
                lstPaginas.add(flPublicidad);
                lstTitulos.add(estado.textoRecurso.sPublicidad);
            } else {
                if (estado.oApp.iTPA == ObjConstante.PUB_ALCANCE_ADMOB_PERFIL || estado.oApp.iTPA == ObjConstante.PUB_ALCANCE_ADMOB_PERFIL_TODO || estado.oApp.iTPA == ObjConstante.PUB_ALCANCE_PERFIL ||
                        estado.oApp.iTPA == ObjConstante.PUB_ALCANCE_PERFIL_TODO) {
                    lstPaginas.add(flPublicidad);
                    lstTitulos.add(estado.textoRecurso.sPublicidad);
                }
            }
        }
        //Agregamos las páginas
        adaptaPagina.addFragment(lstPaginas, lstTitulos);
        vpPaginaContenedor.setAdapter(adaptaPagina);
        //Pestañas
        new TabLayoutMediator(tlPestanas, vpPaginaContenedor,
                (tab, position) -> tab.setText(lstTitulos.get(position)))
                .attach();
        // Three or fewer tabs share fixed widths; more tabs switch to MODE_AUTO.
        tlPestanas.setTabMode((adaptaPagina.getItemCount() <= 3) ? TabLayout.MODE_FIXED : TabLayout.MODE_AUTO);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.m_edicion, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Save and publish use the same check; they differ only in which stored dialog instance is
        // shown, and that later picks the publish flag.
        if(id == R.id.itmGuardar){
            modelo.mQuitarTeclado(this);
            if (fEdicionPerfil.mValidar()) {
                dGuardar = new FDConfirmar();
                dGuardar.setsMensaje(estado.textoRecurso.sGuardarPregunta);
                dGuardar.show(getSupportFragmentManager(), estado.textoRecurso.sGuardar);
            } else {
                mMensajeExcepxion(estado.textoRecurso.sCampoObligatorio);
            }
        } else if(id == R.id.itmPublicar){
            modelo.mQuitarTeclado(this);
            if (fEdicionPerfil.mValidar()) {
                dPublicar = new FDConfirmar();
                dPublicar.setsMensaje(estado.textoRecurso.sPublicarPregunta);
                dPublicar.show(getSupportFragmentManager(), estado.textoRecurso.sPublicar);
            } else {
                mMensajeExcepxion(estado.textoRecurso.sCampoObligatorio);
            }
        } else if(id == R.id.itmAyuda){
            new PTutorial(this, 3);
            llAyuda.setVisibility(View.VISIBLE);
        } else {
            // Any item other than save, publish and help finishes the activity.
            finish();
        }
        return true;
    }
    @Override
    public void onClick(View v) {
        if (v==btnFlotante) {
            // Unlike the menu path, a failed check here shows only the error set on the field.
            if (fEdicionPerfil.mValidar()) {
                dGuardar = new FDConfirmar();
                dGuardar.setsMensaje(estado.textoRecurso.sGuardarPregunta);
                dGuardar.show(getSupportFragmentManager(), estado.textoRecurso.sGuardar);
            }
        }
    }
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Both confirmations run the same HiloGuardar task; the session publish flag set just
        // before it is what tells them apart.
        if (dialog==dGuardar) {
            oSesion.setbPublicar(false);
            new HiloGuardar().execute();
        } else if (dialog==dPublicar) {
            oSesion.setbPublicar(true);
            new HiloGuardar().execute();
        } else if (dialog==getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sEtiBuscar)) {
            FDBuscarURL fBuscar = (FDBuscarURL) dialog;
            if (!fBuscar.getBuscar().isEmpty()) {
                fEdicionPerfil.setRutaImagen(fBuscar.getBuscar());
            }
        }
    }
    @Override
    public void onDialogItemClick (DialogFragment dialog, int iPosicion) {
        // User touched an item
        if (dialog == getSupportFragmentManager().findFragmentByTag(estado.oApp.sCPrimario)) {
            getResources().getStringArray(R.array.a_color_primario_valor);
        } else if (dialog == getSupportFragmentManager().findFragmentByTag(estado.oApp.sCSecundario)) {
            getResources().getStringArray(R.array.a_color_acento_valor);
        } else if (dialog == getSupportFragmentManager().findFragmentByTag(estado.oApp.sCIcono)) {
            getResources().getStringArray(R.array.a_color_icono_valor);
        }
    }
    @Override
    public void mBuscar() {
        super.mBuscar();
        mLog("Salio");
    }
    @Override
    public void mGuardar() {
        // Takes the form's object, so oObjeto now refers to the fragment's profile. A store result
        // above 0 counts as success: each publication in the session list is then stored one by
        // one and the refresh flag is raised for onResume. Any other result leaves error text for
        // mAjustes.
        super.mGuardar();
        sMensaje = "";
        oObjeto = fEdicionPerfil.mAsignarObjeto();
        if (MPerfil.getInstance(Creador.this).mGuardar(oObjeto) > 0) {
            //Guardar publicaciones
            mLog("Publicaciones: "+oSesion.getLstPerfilPublicaciones().size());
            for (int i=0;i<oSesion.getLstPerfilPublicaciones().size();i++) {
                mLog("Publicación: "+oSesion.getLstPerfilPublicaciones().get(i).toString());
                MPublicacion.getInstance(Creador.this).mGuardar(oSesion.getLstPerfilPublicaciones().get(i));
            }
            oSesion.setbActualizar(true);
        } else {
            sMensaje = estado.textoRecurso.sGuardarError;
        }
        mLog("Salio");
    }
    @Override
    public void mAjustes() {
        // Shows sMensaje and hides the floating button. When the session holds an image path, it
        // is handed to the form and then cleared so it is applied once.
        super.mAjustes();
        mMensajeExcepxion(sMensaje);
        btnFlotante.setVisibility(View.GONE);
        //Actualizar imagen
        if (!oSesion.getsRutaServidor().isEmpty()) {
            fEdicionPerfil.setRutaImagen(oSesion.getsRutaServidor());
            oSesion.setsRutaServidor("");
        }
        mLog("Salio");
    }
    @Override
    public void mRefrescar() {
        super.mRefrescar();
        // Here the title comes from the session's content object, not from oObjeto as in
        // addComponentes.
        tbHerramientas.setTitle(oSesion.getoContenido().sNombre);
        setSupportActionBar(tbHerramientas);
        fEdicionPerfil.mCargarContenido();
        mLog("Salio");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one save leads to one reload.
        if (oSesion.isbActualizar()) {
            oSesion.setbActualizar(false);
            fEdicionPerfil.mCargarContenido();
            // La página de publicidad solo existe al listar
            if (flPublicidad != null) {
                // flPublicidad.mActualizar copies the list the fragment was built with again, so
                // new data shows only if this call fills that same list object.
                vm.mCargarPublicidades();
                flPublicidad.mActualizar();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled; a null intent or Uri throws inside the try, and its
        // message is shown.
        if (resultCode==RESULT_OK) {
            try{
                Uri uRuta = data.getData();
                if (!uRuta.toString().isEmpty()) {
                    // setRutaImagen also puts the path on the form label, and that label is what
                    // mAsignarObjeto saves later.
                    oObjeto.sImagen = uRuta.toString();
                    fEdicionPerfil.setRutaImagen(uRuta.toString());
                }
            } catch (Exception e) {
                mMensajeExcepxion(e.getMessage());
            }
        }
    }
}
