/*
 * Main profile screen: it builds a VMPerfiles that loads the settings, the user and the profiles
 * grouped into one tab per profile type, then shows one FLPestana page per tab under a TabLayout,
 * with a navigation drawer, a toolbar menu and floating buttons. Search, the development-mode
 * toggle, font changes, deletions and onResume all go through mActualizarPerfiles, which has the
 * view model re-query and filter each tab and then pushes the lists into the pages by index. The
 * footer shows the active profiles in the selected tab against either the total or the search
 * count. Dialog results come back through onDialogPositiveClick and onDialogNeutralClick, which
 * tell dialogs apart by instance or by tag. A theme change restarts the activity, because the
 * theme is set in onCreate before the layout is inflated.
 */
package top.selvizo.ui._03_perfiles;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjPestanaPerfil;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.basedatos.MPerfil;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.ui.App;
import top.selvizo.ui._04_creador.Creador;
import top.selvizo.ui.dialogo.FDAcerca;
import top.selvizo.ui.dialogo.FDAjustes;
import top.selvizo.ui.dialogo.FDBuscar;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.fragmento.PTutorial;
import top.selvizo.ui.log.Log;

public class Perfiles extends App implements NavigationView.OnNavigationItemSelectedListener {
    private VMPerfiles vm;
    private EPerfiles estado;
    private FDBuscar dBuscar;
    private FDAjustes dAjustes;
    private FDAcerca dAcerca;
    private FDConfirmar dSalir;
    private PTutorial pTutorial;
    /**
     * Pages kept in the same order as estado.lstPestanas; mActualizarPerfiles pairs the two lists
     * by index, so they must keep the same length and order.
     */
    private final ArrayList<Fragment> lstPaginas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates vm and estado, which every later step reads, so it has to run before
        // addComponentes and mTutorial.
        mDatosIniciales(getClass().getSimpleName());
        if (bGiro) {
            // mRefrescar starts a new Perfiles and finishes this one, but finish does not stop
            // this method, so the components below are still built for this instance.
            bGiro = false;
            // Refrescar desde verdad
            mRefrescar();
        }
        addComponentes();
        mTutorial();
    }

    @Override
    protected void mDatosIniciales(String nombre) {
        super.mDatosIniciales(nombre);
        vm = new VMPerfiles(this);
        estado = vm.estado;
        // Tema de la aplicación
        setTheme(estado.iResTema);
        // setTheme runs before setContentView so the layout is inflated with the app's theme; the
        // day or night mode from the user's settings is applied after it.
        setContentView(R.layout.a_perfil);
        vm.mAplicarTema();
        mLog("Salio");
    }

    @Override
    protected void addComponentes() {
        super.addComponentes();
        mAgregarPestanas();// Carga los dato en las pestaña
        // Navegación lateral
        nvNavegacion.setNavigationItemSelectedListener(this);
        tbHerramientas.setTitle(estado.oApp.sNombre);
        setSupportActionBar(tbHerramientas);
        // The menu visibility depends on estado.bEditor and estado.bPruebas, which the view model
        // derives from the user type and the app's active flag.
        mAgregarNavegacion();
        // Botón flotante (Buscar...)
        btnFlotante.setOnClickListener(this);
        // Only user types 1 and 5 count as editors; they get a second floating button whose icon
        // follows the development-mode flag, which starts off.
        if (vm.isEditor()) {
            // Botón flotante (Modo desarrollo)
            btnFlotante2.setImageResource(estado.bMostrarDesarollo ? R.drawable.i_desarrollo_on : R.drawable.i_desarrollo_off);
            btnFlotante2.setOnClickListener(this);
            btnFlotante2.setVisibility(View.VISIBLE);
        } else btnFlotante2.setVisibility(View.GONE);
        // Cargar datos en la navegación
        View vistaEncabezado = nvNavegacion.getHeaderView(0);
        LinearLayout llNavUsuario = vistaEncabezado.findViewById(R.id.llNavUsuario);
        TextView lblPerfilNombre = vistaEncabezado.findViewById(R.id.lblPerfilNombre);
        TextView lblPerfilVersion = vistaEncabezado.findViewById(R.id.lblPerfilVersion);
        // The user block and the profile details appear only for a user with a positive id and a
        // positive active flag; otherwise the header keeps just the app name and version.
        llNavUsuario.setVisibility(estado.oUsuario.iId > 0 && estado.oUsuario.iActivo > 0 ? View.VISIBLE : View.GONE);
        lblPerfilNombre.setText(estado.oApp.sNombre);
        lblPerfilVersion.setText(R.string.app_version);
        if (estado.oUsuario.iId > 0 && estado.oUsuario.iActivo > 0)
            mAgregarPerfil(nvNavegacion);
        mActualizaPie();
        mLog("Salio");
    }

    /**
     * Método para mostrar el tutorial
     */
    private void mTutorial() {
        // Builds a new PTutorial for this activity on each call, both at startup and when the
        // tutorial is re-enabled from settings.
        pTutorial = new PTutorial(this, 0);
    }

    /**
     * Método para agregar las pestañas
     */
    private void mAgregarPestanas() {
        // Arreglo de los titulos
        ArrayList<String> arrayTitulo = new ArrayList<>();
        // Each tab gets its own FLPestana holding the tab object; the titles go into a parallel
        // list that the mediator reads by position.
        for (ObjPestanaPerfil oPestana : estado.lstPestanas) {
            // Instancia el fragmento
            FLPestana nuevoFL = new FLPestana();
            // Inicializar con un objeto pestaña
            nuevoFL.setoPestana(oPestana);
            // Agregar la lista de páginas
            lstPaginas.add(nuevoFL);
            // Agrega los titulo
            arrayTitulo.add(oPestana.sTitulo);
        }
        // Agregar el contenido al adaptador
        adaptaPagina.addFragment(lstPaginas, arrayTitulo);
        vpPaginaContenedor.setAdapter(adaptaPagina);
        // Configurar el mediador
        TabLayoutMediator mediator = new TabLayoutMediator(tlPestanas, vpPaginaContenedor, (tab, position) -> tab.setText(arrayTitulo.get(position))
        );
        // Conectar el TabLayout con el ViewPager2
        mediator.attach();
        // A single tab hides the strip entirely, and more than three tabs make it scrollable; for
        // example, four types give scrollable tabs and two give fixed ones.
        tlPestanas.setVisibility(adaptaPagina.getItemCount() > 1 ? View.VISIBLE : View.GONE);
        tlPestanas.setTabMode(adaptaPagina.getItemCount() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        tlPestanas.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing tab only recomputes the footer count for that tab; the pages' lists are
                // not reloaded.
                mActualizaPagina(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Método para opciones del menú de navegación
     */
    private void mAgregarNavegacion() {
        // The items are found by positions 3 and 4 in the drawer menu, so reordering the menu
        // resource changes which options get hidden; any exception here is logged and the menu
        // stays as inflated.
        try {
            // Opción visible solo para editores
            nvNavegacion.getMenu().getItem(3).setVisible(estado.bEditor);
            // Opción visible solo en modo pruebas
            nvNavegacion.getMenu().getItem(4).setVisible(estado.bPruebas);
        } catch (Exception e) {
            vm.mLogExcepcion(getClass().getSimpleName(), "Menu navegacion: " + e.getMessage());
        }
    }

    /**
     * Fills the drawer header with the app icon, falling back to the launcher foreground on a load
     * error, and with the user's name, privilege label and picture. The label indexes the
     * a_privilegios array by user type, and any exception is caught and shown through
     * mMensajeExcepxion.
     */
    public void mAgregarPerfil(NavigationView nvNavegacion) {
        try {
            View vistaEncabezado = nvNavegacion.getHeaderView(0);
            ImageView imaNavUsuario = vistaEncabezado.findViewById(R.id.imaNavUsuario);
            TextView lblNavUsuario = vistaEncabezado.findViewById(R.id.lblNavUsuario);
            FrameLayout flNavImagen = vistaEncabezado.findViewById(R.id.flNavImagen);
            TextView lblNavTipoUsuario = vistaEncabezado.findViewById(R.id.lblNavTipoUsuario);
            ImageView imaPerfil = vistaEncabezado.findViewById(R.id.imaPerfil);
            ImagenWeb.getInstance().mConErrorURL(estado.oApp.sIcono, R.drawable.ic_launcher_foreground, imaPerfil);
            if (estado.oUsuario != null && estado.oUsuario.iId > 0) {
                lblNavUsuario.setText(estado.oUsuario.sNombre);
                lblNavTipoUsuario.setText(vm.getsPrivilegio(this, estado.oUsuario.iTUs));
                flNavImagen.setVisibility(View.VISIBLE);
                lblNavUsuario.setVisibility(View.VISIBLE);
                lblNavTipoUsuario.setVisibility(View.VISIBLE);
                // A picture value longer than five characters is loaded from the web; shorter
                // values are resolved as a bundled image through ImagenRecurso.
                if (estado.oUsuario.sImagen.length() > 5)
                    ImagenWeb.getInstance().mConURL(estado.oUsuario.sImagen, imaNavUsuario);
                else
                    imaNavUsuario.setImageResource(ImagenRecurso.getInstance().iResImagen(estado.oUsuario.sImagen));
            } else {
                flNavImagen.setVisibility(View.GONE);
                lblNavUsuario.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mMensajeExcepxion("mAgregarPerfil: " + e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.m_perfiles, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == btnFlotante) {
            // The search text is cleared before the dialog opens, and the lists are re-filtered to
            // match. They are filtered again when the dialog is confirmed.
            estado.sBuscar = "";
            mActualizarPerfiles();
            // Mostrar el diálogo de búsqueda con el histórico
            if (dBuscar == null) {
                dBuscar = new FDBuscar();
                dBuscar.setArrayHistorico(estado.arrayHistorico);
                dBuscar.setiVisible(View.GONE);
            } else {
                dBuscar.dismiss();
                dBuscar.setArrayHistorico(estado.arrayHistorico);
            }
            dBuscar.show(getSupportFragmentManager(), estado.textoRecurso.sBuscar);
        } else if (v == btnFlotante2) {
            // Development mode changes what mBuscarEnPestana counts. When it is on, every profile
            // counts when there is no search, and search matches are made visible (set to 1 unless
            // they are 3). When it is off, only profiles with iActivo 1 count, and the others are
            // set to 0.
            estado.bMostrarDesarollo = !estado.bMostrarDesarollo;
            btnFlotante2.setImageResource(estado.bMostrarDesarollo ? R.drawable.i_desarrollo_on : R.drawable.i_desarrollo_off);
            mActualizarPerfiles();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int iItemId = item.getItemId();
        // Unchecking the item keeps no drawer entry highlighted after the action; returning true
        // marks the selection as handled.
        item.setChecked(false);
        if (iItemId == R.id.nav_perfil_compartir) {
            vm.mCompartir(this, estado.oApp.sLink);
        } else if (iItemId == R.id.nav_perfil_valorar) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(estado.oApp.sLink)));
        } else if (iItemId == R.id.nav_perfil_acerca) {
            // The about dialog instance is reused, but its layout, app data and author data are
            // set again each time it opens.
            dAcerca = (dAcerca == null) ? new FDAcerca() : dAcerca;
            dAcerca.setDiseno(1);
            dAcerca.setInformacion(estado.oApp.sNombre, estado.oApp.sDescripcion, estado.oApp.sLogo, estado.oApp.sMiWeb, estado.oApp.iTem, estado.oApp.sCPrimario);
            dAcerca.setAutor(estado.oApp.iTAu, estado.oApp.sAutor, estado.oApp.sAutorDescripcion);
            dAcerca.show(getSupportFragmentManager(), estado.textoRecurso.sAcerca);
        } else if (iItemId == R.id.nav_perfil_log) {
            startActivity(new Intent(this, Log.class));
        } else if (iItemId == R.id.nav_perfil_editor) {
            startActivity(new Intent(this, Creador.class));
        } else if (iItemId == R.id.nav_perfil_salir) {
            // A new confirmation is built for every exit request; its positive answer finishes the
            // activity in onDialogPositiveClick.
            dSalir = new FDConfirmar();
            dSalir.setsTitulo(estado.oApp.sNombre);
            dSalir.setsMensaje(estado.textoRecurso.sSalirPregunta);
            dSalir.show(getSupportFragmentManager(), estado.textoRecurso.sSalir);
        }
        // Cerrar el drawer después de seleccionar un ítem
        dlCaja.closeDrawers();
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home button opens the navigation drawer from the start edge.
        if (itemId == android.R.id.home)
            dlCaja.openDrawer(GravityCompat.START);
        else if (itemId == R.id.itmAjustes) {
            // As with search, the settings dialog is reused and dismissed before it is shown
            // again, preloaded with the current theme and with the font size as text.
            if (dAjustes == null) dAjustes = new FDAjustes();
            else dAjustes.dismiss();
            dAjustes.setTemaLetra(estado.oAjuste.iTema, String.valueOf(estado.oAjuste.iTamLetra));
            dAjustes.show(getSupportFragmentManager(), estado.textoRecurso.sAjustes);
        }
        return true;
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Dialogs are told apart by instance, except the delete confirmation, which is looked up
        // by its fragment tag.
        if (dialog == dBuscar) {
            // The confirmed text becomes the filter and is pushed to the front of the saved
            // history before the lists are filtered.
            estado.sBuscar = dBuscar.getBuscar();
            vm.mAgregarHistorico(dBuscar.getBuscar());
            mActualizarPerfiles();
        } else if (dialog == dAjustes) {
            // Both settings can change in one confirmation, and each change is saved on its own. A
            // new font size only refreshes the pages, while a new theme restarts the activity so
            // that onCreate applies it.
            if (estado.oAjuste.iTamLetra != dAjustes.getiLetra()) {
                estado.oAjuste.iTamLetra = dAjustes.getiLetra();
                vm.mGuardarAjuste(estado.oAjuste);
                // Actualiza el tamaño de las letras
                mActualizarPerfiles();
            }
            if (estado.oAjuste.iTema != dAjustes.getiTema()) {
                estado.oAjuste.iTema = dAjustes.getiTema();
                vm.mGuardarAjuste(estado.oAjuste);
                // Refrescar desde verdad
                mRefrescar();
            }
        } else if (dialog == dSalir)
            finish();
        else if (dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sEliminar)) {
            // The dialog carries the profile id; the lists are refreshed only when mEliminar
            // returns a count above zero.
            ObjPerfil oPerfil = MPerfil.getInstance(this).mConsultarPorId(((FDConfirmar) dialog).getiID());
            if (MPerfil.getInstance(this).mEliminar(oPerfil) > 0)
                mActualizarPerfiles();
        }
    }

    @Override
    public void onDialogNeutralClick(DialogFragment dialog) {
        // The settings dialog's neutral button turns the tutorial back on in preferences and
        // builds a new PTutorial.
        if (dialog == dAjustes) {
            vm.mActualizarTutorial(this, true);
            mTutorial();
        }
    }

    @Override
    public void mBuscar() {
        // Filters with the current search text and logs the total profile count; unlike
        // mActualizarPerfiles, it does not push the filtered lists into the pages.
        super.mBuscar();
        // Buscar la información
        vm.mBuscarEnPestana(this, estado.sBuscar);
        mLog(vm.getsFormatoDosPuntos(this, estado.textoRecurso.sPerfiles, estado.iTotalPerfiles));
        mLog("Salio");
    }

    @Override
    public void mAjustes() {
        super.mAjustes();
        mActualizarPerfiles();
        mLog("Salio");
    }

    @SuppressLint("SetTextI18n")
    private void mActualizarPerfiles() {
        // Re-queries and filters every tab, replaces each page's tab object by index and has the
        // page redraw, then updates the footer for the selected tab. getSelectedTabPosition gives
        // -1 when no tab is selected, which matches no index and leaves the count at 0.
        vm.mBuscarEnPestana(this, estado.sBuscar);
        // Recorrer todos los elementos
        for (int i = 0; i < estado.lstPestanas.size(); i++) {
            FLPestana nuevoFT = (FLPestana) lstPaginas.get(i);
            nuevoFT.setoPestana(estado.lstPestanas.get(i));
            nuevoFT.mActualizar();
        }
        mActualizaPagina(tlPestanas.getSelectedTabPosition());
    }

    private void mActualizaPagina(int posicion) {
        // Counts only the profiles with iActivo 1 in the selected tab, so entries with 0 or 3 are
        // left out; for example, statuses 1, 0, 3, 1 give 2.
        mLog("mActualizaPagina: Entro");
        // Determinar el texto a mostrar
        int iTotal = 0;
        // Recorrer las pestañas
        for (int i = 0; i < estado.lstPestanas.size(); i++) {
            ObjPestanaPerfil oP = estado.lstPestanas.get(i);
            // Verificar si es la página actual
            if (i == posicion) {
                for (ObjPerfil objPerfil : oP.lstPerfiles)
                    if (objPerfil.iActivo == 1) iTotal++;
            }
        }
        mActualizaPie(iTotal);
        mLog("mActualizaPagina: Salio");
    }

    private void mActualizaPie(int iTotal) {
        // With no search text, the footer shows the page count over all profiles, e.g. 2 and 10
        // give "2 / 10". With the text "sal", a count of 2 and a search total of 3, it shows "sal:
        // (2 / 3)".
        String sLbl = estado.sBuscar.isEmpty() ?
                iTotal + " / " + estado.iTotalPerfiles :
                estado.sBuscar + ": (" + iTotal + " / " + estado.iTotalBusqueda + ")";
        lblPiePagina.setText(sLbl);
    }

    private void mActualizaPie() {
        // Startup form without a page count: "10" with no search, or "sal: 3 / 10" with a search
        // total of 3 out of 10 profiles.
        String sLblPie = estado.sBuscar.isEmpty() ? "" + estado.iTotalPerfiles :
                estado.sBuscar + ": " + estado.iTotalBusqueda + " / " + estado.iTotalPerfiles;
        lblPiePagina.setText(sLblPie);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Actualizar los datos con los cambios
        mActualizarPerfiles();
        mLog("Salio");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit confirmation instead of closing the screen. Other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dSalir = new FDConfirmar();
            // Unlike the drawer's exit item, this confirmation has an empty title.
            dSalir.setsTitulo("");
            dSalir.setsMensaje(estado.textoRecurso.sSalirPregunta);
            dSalir.show(getSupportFragmentManager(), estado.textoRecurso.sSalir);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void mActualizar() {
        super.mActualizar();
        // Inherited refresh hook; it reloads the pages the same way onResume does.
        mActualizarPerfiles();
        mLog("Salio");
    }

    @Override
    public void mRefrescar() {
        super.mRefrescar();
        // Starts a fresh Perfiles and finishes this one, so a new VMPerfiles reloads the settings
        // and onCreate applies the theme again.
        startActivity(new Intent(this, Perfiles.class));
        finish();
    }

    /**
     * Permite desactivar el tutorial y notificar el cambio
     */
    private void mDestivarTutorial() {
        pTutorial.mDesactivarTutorial();
        mActualizar();
    }
}
