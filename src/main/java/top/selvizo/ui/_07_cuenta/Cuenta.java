/*
 * Account screen. It builds a tabbed pager with the profile page and, when estado.bTipoVenta is
 * set, an orders page. It also reacts to the change-password, log-out and delete-account dialogs.
 * State comes from VMCuenta in mDatosIniciales, which must run before addComponentes because the
 * tabs read estado. mAjustes refreshes the profile image path and the order list, onActivityResult
 * forwards a picked image to the profile page, and mRefrescar restarts the whole activity.
 */
package top.selvizo.ui._07_cuenta;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloGuardar;
import top.selvizo.ui.App;
import top.selvizo.ui.dialogo.FDCambiarClave;
import top.selvizo.ui.dialogo.FDEliminarCuenta;
import top.selvizo.ui.interfaces.IDialogListener;

public class Cuenta extends App implements View.OnClickListener, IDialogListener {

    private FCuenta fClienteCuenta;
    private FLPedido flPedido;

    private final ArrayList<Fragment> lstPaginas = new ArrayList<>();
    private ECuenta estado;
    private VMCuenta vm;
    private String sNuevaClave;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is cleared before mRefrescar starts a new Cuenta and finishes this one. The
        // rest of onCreate still runs on this instance.
        if ( bGiro ) {
            bGiro = false;
            mRefrescar();
        }
        setiResImagenMenu(R.drawable.i_atras);
        mDatosIniciales(getClass().getSimpleName());
        addComponentes();
        addEventos();
    }

    @Override
    protected void mDatosIniciales(String sActividad) {
        super.mDatosIniciales(sActividad);
        // estado is taken from the view model once, and every later method reads it, so this must
        // precede addComponentes.
        vm = new VMCuenta(this);
        estado = vm.estado;
        // The theme is set before setContentView so that it applies to the inflated layout.
        setTheme(estado.iResTema);
        setContentView(R.layout.a_generico);
        mLog("Salio");
    }

    @Override
    protected void addComponentes() {
        super.addComponentes();
        // Tab titles run parallel to lstPaginas, so title i labels page i. The profile page is
        // always first, and orders come second only when bTipoVenta is true.
        ArrayList<String> lstDatos = new ArrayList<>();
        fClienteCuenta = new FCuenta();
        lstDatos.add(estado.textoRecurso.sMiCuenta);
        lstPaginas.add(fClienteCuenta);
        flPedido = new FLPedido();
        // The orders fragment is created and given the user's list even when its tab is not added.
        // mAjustes only refreshes it when bTipoVenta is set.
        flPedido.setLstPedidos(estado.oUsuarioActivo.lstPedidos);
        if ( estado.bTipoVenta ) {
            lstDatos.add(estado.textoRecurso.sPedidos);
            lstPaginas.add(flPedido);
        }
        adaptaPagina.addFragment(lstPaginas, lstDatos);
        vpPaginaContenedor.setAdapter(adaptaPagina);
        new TabLayoutMediator(tlPestanas, vpPaginaContenedor, (tab, posicion) -> tab.setText(lstDatos.get(posicion))).attach();
        // With one page the tab strip is hidden. For example, bTipoVenta false gives 1 page and
        // View.GONE, while true gives 2 pages and visible fixed tabs.
        tlPestanas.setVisibility((adaptaPagina.getItemCount() > 1) ? View.VISIBLE : View.GONE);
        tlPestanas.setTabMode((adaptaPagina.getItemCount() > 3) ? TabLayout.MODE_AUTO : TabLayout.MODE_FIXED);
        tbHerramientas.setTitle(R.string.mi_cuenta);
        setSupportActionBar(tbHerramientas);
        mLog("Salio");
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        super.onDialogPositiveClick(dialog);
        // Each dialog is recognised by looking up the fragment registered under its show tag,
        // using the estado.textoRecurso strings as tags.
        if ( dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sCambiar) ) {
            sNuevaClave = ((FDCambiarClave) dialog).getsNuevaClave();
            // An empty new password shows sGuardarError instead of starting HiloCambiarClave.
            if ( !sNuevaClave.isEmpty() ) {
                new HiloCambiarClave(this, sNuevaClave).execute();
            } else {
                mMensajeExcepxion(estado.textoRecurso.sGuardarError);
            }
        } else if ( dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sCerrarSesion) ) {
            mCerrarSesion();
        } else if ( dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sEliminar) ) {
            if ( ((FDEliminarCuenta) dialog).isEliminar() ) {
                // Deleting the account sets the active user's name to the sEliminado text, which
                // mGuardar reads, and then saves it through HiloGuardar.
                estado.oUsuarioActivo.oUsuario.sUsuario = estado.textoRecurso.sEliminado;
                new HiloGuardar().execute();
            } else {
                // When the delete dialog reports isEliminar false, only sUsuarioError is shown and
                // the user is left unchanged.
                mMensaje(estado.textoRecurso.sUsuarioError);
            }
        }
        mLog("Salio");
    }

    /**
     * Clears the stored user through the view model, then finishAffinity closes this activity and
     * those beneath it in the task.
     */
    private void mCerrarSesion() {
        vm.mLimpiarUsuario(this);
        finishAffinity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLog("Salio");
    }

    @Override
    public void mGuardar() {
        super.mGuardar();
        // Cuenta eliminada: se guarda el usuario en el servidor como al editarlo y se cierra la sesión
        if ( estado.oUsuarioActivo.oUsuario.sUsuario.equals(estado.textoRecurso.sEliminado) ) {
            // doInBackground is called directly, so the update runs on whatever thread is
            // executing mGuardar. The sign-out is then posted to the UI thread, after the update
            // call returns.
            new HiloActualizarUsuario(this, estado.oUsuarioActivo.oUsuario).doInBackground();
            runOnUiThread(this::mCerrarSesion);
        }
        mLog("Salio");
    }

    @Override
    public void mActualizar() {
        super.mActualizar();
        mLog("Salio");
    }

    @Override
    public void mAjustes() {
        super.mAjustes();
        // An empty server path leaves the profile picture as it is.
        if ( !oSesion.getsRutaServidor().isEmpty() ) {
            fClienteCuenta.setRutaImagen(oSesion.getsRutaServidor());
        }
        if ( estado.bTipoVenta ) {
            flPedido.mActualizar();
        }
        mLog("Salio");
    }

    @Override
    public void mRefrescar() {
        super.mRefrescar();
        // Starting a fresh Cuenta and finishing this one rebuilds the view model, state and tabs
        // from scratch.
        startActivity(new Intent(this, Cuenta.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every requestCode with RESULT_OK is treated as an image pick. A missing intent or URI
        // throws, and the exception is shown through mMensajeExcepxion.
        if ( resultCode == Activity.RESULT_OK ) {
            try {
                Uri imagenUri = data.getData();
                if ( !imagenUri.toString().isEmpty() ) {
                    fClienteCuenta.setRutaImagen(imagenUri.toString());
                }
            } catch ( Exception ex ) {
                mMensajeExcepxion(ex.getMessage());
            }
        }
    }


}
