/*
 * Shows one group as swipeable tabs and lets the user share a snapshot of it or change a member's
 * status. mDatosIniciales reads the group id from the "parametro" extra, builds VMGrupo and takes
 * its EGrupo state, whose lists decide in addComponentes which tabs exist. Member rows open
 * confirm or approve dialogs whose results arrive in onDialogPositiveClick and
 * onDialogNegativeClick. These start HiloActualizarGrupo, which calls mRefrescar when it ends so
 * the member tab rebinds. iContenido is saved in onSaveInstanceState so that mVerificarGiro can
 * relaunch the screen with the same group.
 */
package top.selvizo.ui._06_grupo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.ui.App;
import top.selvizo.ui.dialogo.FDAgregar;
import top.selvizo.ui.dialogo.FDAjustesDetalle;
import top.selvizo.ui.dialogo.FDAprobar;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.fragmento.PTutorial;

public class Grupo extends App {
    /**
     * Bundle key under which iContenido survives a recreation; it is read back only in
     * mVerificarGiro.
     */
    private static final String ID_CONTENIDO = "idContenido";
    private int iContenido;
    private EGrupo estado;
    private VMGrupo vm;
    /**
     * Only mAjustes touches this index: it resets any non-negative value back to -1.
     */
    private int iIndice = -1;
    private LinearLayout llContenido;
    private FLContenido fLista;
    private FLContenido fContenido;
    private FLIntegrante flIntegrante;

    private FDAgregar dAgregar;
    private FDConfirmar dMensaje;
    private FDConfirmar dCarrito;
    private FDAjustesDetalle dAjustesDetalle;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setiResImagenBoton(R.drawable.i_compartir);
        setiResImagenMenu(R.drawable.i_atras);
        mVerificarGiro(savedInstanceState);
        mDatosIniciales(getClass().getSimpleName());
        addComponentes();

    }
    /**
     * When the inherited bGiro flag is set, this clears it, starts a fresh Grupo carrying the
     * saved group id as "parametro" and finishes this instance. Without a saved bundle, iContenido
     * is still 0 at this point, so the new screen receives 0.
     */
    private void mVerificarGiro(Bundle savedInstanceState) {
        if(bGiro){
            bGiro = false;
            if (savedInstanceState != null) {
                iContenido  = savedInstanceState.getInt(ID_CONTENIDO);
            }
            Intent intent = new Intent(this, Grupo.class);
            intent.putExtra("parametro", iContenido);
            startActivity(intent);
            finish();
        }
    }

    @Override protected void mDatosIniciales(String sTag){
        super.mDatosIniciales(sTag);
        // Missing extras fall back to group 0; VMGrupo receives this id, and its state then picks
        // the theme.
        iContenido = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt( "parametro");
        vm = new VMGrupo(this, iContenido);
        estado = vm.estado;
        // The theme is applied before setContentView so that the inflated layout uses the group's
        // theme resource.
        setTheme(estado.iResTema);
        setContentView(R.layout.a_grupo);
        mLog("Salio");
    }

    @Override protected void addComponentes(){
        super.addComponentes();
        // Labels are appended in the same branches as their fragments, so each label sits at the
        // same position as the fragment added with it, in the order contents, lists, members. An
        // empty collection yields no tab at all.
        ArrayList<String> lstEtiquetas = new ArrayList<>();
        // Si hay contenidos
        if(!estado.oGrupoActivo.lstContenidos.isEmpty()) {
            fContenido = new FLContenido();
            fContenido.setLstContenidos(estado.oGrupoActivo.lstContenidos);
            adaptaPagina.addFragment(fContenido, estado.textoRecurso.sContenido);
            lstEtiquetas.add(estado.textoRecurso.sContenido);
        }
        // Si hay listas
        if(!estado.oGrupoActivo.lstListas.isEmpty()) {
            fLista      = new FLContenido();
            fLista.setLstContenidos(estado.oGrupoActivo.lstListas);
            adaptaPagina.addFragment(fLista, estado.textoRecurso.sListas);
            lstEtiquetas.add(estado.textoRecurso.sListas);
        }
        // Si hay integrantes
        if(!estado.oGrupoActivo.lstIntegrantes.isEmpty()) {
            flIntegrante = new FLIntegrante();
            flIntegrante.setLstUsuarios(estado.oGrupoActivo.lstIntegrantes);
            adaptaPagina.addFragment(flIntegrante, estado.textoRecurso.sIntegrantes);
            lstEtiquetas.add(estado.textoRecurso.sIntegrantes);
        }
        vpPaginaContenedor.setAdapter(adaptaPagina);
        new TabLayoutMediator(tlPestanas, vpPaginaContenedor, (tab, position) -> tab.setText(lstEtiquetas.get(position))).attach();
        // With a single page the tab strip is hidden. More than three pages switch to MODE_AUTO;
        // otherwise the tabs share the width in MODE_FIXED. Example: a group with contents and
        // members only gives two visible fixed tabs.
        tlPestanas.setVisibility(adaptaPagina.getItemCount() > 1 ? View.VISIBLE : View.GONE);
        tlPestanas.setTabMode(adaptaPagina.getItemCount() > 3 ? TabLayout.MODE_AUTO : TabLayout.MODE_FIXED);
        // Sharing is reached from the toolbar item; the floating button stays hidden but still
        // routes its clicks to onClick.
        btnFlotante.setVisibility(View.GONE);
        btnFlotante.setOnClickListener(this);
        llContenido = findViewById(R.id.llContenido);
        tbHerramientas.setTitle(estado.oGrupoActivo.oGrupo.sNombre);
        setSupportActionBar(tbHerramientas);
        if(vm.isTutorial(this)){
            llAyuda.setVisibility(View.VISIBLE);
            // While vm.isTutorial is true the help overlay is shown, and onOptionsItemSelected and
            // onClick ignore input.
            new PTutorial(this, 7);
        }
        // Fondo de imagen
        ImageView imaFondo = findViewById(R.id.imaFondo);
        // An empty sFondo falls back to the profile's sImagen; if Glide cannot load the chosen
        // link, it shows fondo_000 instead.
        String sLink = estado.oPerfilActivo.oPerfil.sFondo.isEmpty() ? estado.oPerfilActivo.oPerfil.sImagen : estado.oPerfilActivo.oPerfil.sFondo;
        Glide.with(this).load(sLink).error(R.drawable.fondo_000).into(imaFondo);
        mLog("Salio");
    }

    @Override public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.m_grupo, menu);
        // Both items of m_grupo are forced visible. If the menu holds fewer than two items, the
        // failure is only logged and the menu is still shown because true is returned.
        try {
            menu.getItem(0).setVisible(true);
            menu.getItem(1).setVisible(true);
        }catch (Exception e){
            mLogExcepcion("Menu detalle: " + e.getMessage());
        }
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item){
        if(!vm.isTutorial(this)) {
            int muVista = item.getItemId();
            if (muVista == R.id.itmAjustes) {
            } else if (muVista == R.id.itmCompartir){
                mCompartir();
            } else {
                finish();
            }
        }
        return true;
    }

    @Override public void onClick(View vista) {
        super.onClick(vista);
        if(!vm.isTutorial(this)) {
            if(vista == btnFlotante) {
                mCompartir();
            }
        }
        mLog("Salio");
    }
    @Override public void mGuardar(){
        super.mGuardar();
        mLog("Salio");
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen explicitly before the key is also handed to the parent class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public void mBuscar(){
        super.mBuscar();
        mLog("Salio");
    }
    @Override public void mAbrir(String sLink){
        vm.mAbrirCon(this, sLink);
    }
    @Override public void mAjustes(){
        super.mAjustes();
        if(iIndice >= 0){
            iIndice = -1;
        }
        mLog("Salio");
    }

    private void mCompartir() {
        try {
            // The container is painted white while it is captured so the image has an opaque
            // background; finally restores transparency even when the capture or the sharing
            // throws.
            llContenido.setBackgroundColor(Color.WHITE);
            Bitmap bitmap = modelo.mConvertirBitmap(llContenido);
            modelo.mCompartir(bitmap);
        } catch (Exception e) {
            mLogExcepcion(e.getMessage());
        } finally {
            llContenido.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override public void onDialogPositiveClick(DialogFragment dialog) {
        super.onDialogPositiveClick(dialog);
        // Dialogs are matched by the tag they were shown with, as taken from estado.textoRecurso.
        // getiID holds the adapter position set in HIntegrante and is used directly as an index
        // into lstIntegrantes, so that list must keep the same order as the member tab. The delete
        // confirmation sends status 2.
        if (dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sEliminar)) {
            FDConfirmar dialogoActual = (FDConfirmar) dialog;
            ObjUsuarioGrupo oUsuarioGrupoSelec = estado.oGrupoActivo.lstIntegrantes.get(dialogoActual.getiID());
            HiloActualizarGrupo hilo = new HiloActualizarGrupo(this, oUsuarioGrupoSelec, 2);
            hilo.execute();
        }
        else if (dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sAprobar)) {
            FDAprobar dialogoActual = (FDAprobar) dialog;
            ObjUsuarioGrupo oUsuarioGrupoSelec = estado.oGrupoActivo.lstIntegrantes.get(dialogoActual.getiID());
            // Accepting in the approve dialog sends status 1 for the chosen member.
            HiloActualizarGrupo hilo = new HiloActualizarGrupo(this, oUsuarioGrupoSelec, 1);
            hilo.execute();
        }
        else if (dialog == dMensaje) {
            finish();
        }
        else if (dialog == dAjustesDetalle) {
            if(dAjustesDetalle != null && dAjustesDetalle.isActualizado()){
            }
        }
        mLog("Salio");
    }
    @Override public void onDialogNegativeClick(DialogFragment dialog) {
        super.onDialogNegativeClick(dialog);
        if (dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sAprobar)) {
            FDAprobar dialogoActual = (FDAprobar) dialog;
            ObjUsuarioGrupo oUsuarioGrupoSelec = estado.oGrupoActivo.lstIntegrantes.get(dialogoActual.getiID());
            // Declining in the approve dialog sends status 4 for the same member.
            HiloActualizarGrupo hilo = new HiloActualizarGrupo(this, oUsuarioGrupoSelec, 4);
            hilo.execute();
        }
    }
    @Override protected void onResume(){
        super.onResume();
        mLog("Salio");
    }

    @Override public void mActualizar() {
        super.mActualizar();
        //Agregar productos único
        dCarrito = new FDConfirmar();
        dCarrito.setsTitulo(estado.textoRecurso.sProductoAgregado);
        dCarrito.setsMensaje(estado.textoRecurso.sCarritoPregunta);
        dCarrito.show(getSupportFragmentManager(), estado.textoRecurso.sCarrito);
    }

    @Override public void mRefrescar() {
        super.mRefrescar();
        // Called by HiloActualizarGrupo when its request ends. On success the thread has already
        // set the new iTEI on the same member object, so rebinding the list shows the change.
        flIntegrante.setLstUsuarios(estado.oGrupoActivo.lstIntegrantes);
        flIntegrante.mActualizar();
    }

    @Override protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Read back in mVerificarGiro when a relaunch is needed.
        bundle.putInt(ID_CONTENIDO, iContenido);
    }
}
