/*
 * Runs the main menu screen. Creating it builds a view model whose shared state object (estado)
 * feeds the header, game-picker and menu panels. It also sets the theme and layout, routes every
 * clickable view to this activity's single onClick, and builds one store page and one catalog page
 * inside tabbed ViewPager2s. Menu clicks hide all panels and show one. Dialogs are created on
 * demand and matched by reference, or by fragment tag for purchases, in onDialogPositiveClick.
 * onResume calls mRefrescar, which reloads data through the view model before the views read
 * estado.
 */
package top.selvizo.ui._05_juego;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjPestanaContenido;
import top.selvizo.data.modelo.sql.ObjImagen;
import top.selvizo.data.modelo.sql.ObjTienda;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.data.source.basedatos.MImagen;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.ui.App;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui._04_creador.Creador;
import top.selvizo.ui._06_login.Login;
import top.selvizo.ui._06_tablero.Tablero;
import top.selvizo.ui._07_cuenta.Cuenta;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.dialogo.FDJuegoAjustes;
import top.selvizo.ui.dialogo.FDJuegoComprar;
import top.selvizo.ui.dialogo.FDJuegoMenu;
import top.selvizo.ui.fragmento.FAdaptaPagina;
import top.selvizo.ui.fragmento.FPaginaContenido;
import top.selvizo.ui.fragmento.PTutorial;

public class Juego extends App {
    //region Variables globales
    protected static FAdaptaPagina adaptaCategoria;
    private PEncabezado pEncabezado;
    private PJuegos pJuegos;
    private PInicioMenu pInicioMenu;
    private FPaginaContenido flTienda;
    private FPaginaContenido flCatalago;
    private ImageView imaFondo;
    private LinearLayout llTienda;
    private LinearLayout llCatalago;
    private RecyclerView rvGrupo;
    private TabLayout tlCatalago;
    private ViewPager2 vpCatalago;

    private FDJuegoAjustes dAjustes;
    private FDConfirmar dReiniciar;
    private FDConfirmar dSalir;
    private FDConfirmar dLogin;
    private FDConfirmar dEditor;
    private NotificationCompat.Builder builder;
    private PTutorial pTutorial;
    /**
     * Same object as vm.estado, and the panels keep this reference, so values changed in onClick
     * are seen by the panels and the view model without copying.
     */
    private EJuego estado;
    private VMJuego vm;
    //endregion Variables globales

    //region Ciclo de vida
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: mDatosIniciales creates vm and estado and inflates the layout,
        // addComponentes needs both, and addEventos needs the panels that addComponentes builds.
        mDatosIniciales(this.getClass().getSimpleName());
        addComponentes();
        addEventos();
        mTutorial();
        // Started only after the components, listeners and tutorial are in place.
        new HiloCargarBitmap(this).execute();
    }

    @Override
    protected void mDatosIniciales(String sNombreClase) {
        super.mDatosIniciales(sNombreClase);
        vm = new VMJuego(this);
        estado = vm.estado;
        // The theme is applied before setContentView so the layout inflates with it.
        setTheme(estado.iResTema);
        setContentView(R.layout.a_inicio);
        mLog("Salio");
    }

    @Override
    protected void addComponentes() {
        super.addComponentes();
        llTienda = findViewById(R.id.llTienda);
        llCatalago = findViewById(R.id.llCatalago);
        tlCatalago = findViewById(R.id.tlCatalago);
        vpCatalago = findViewById(R.id.vpCatalago);
        adaptaCategoria = new FAdaptaPagina(this);
        rvGrupo = findViewById(R.id.rvGrupo);
        // Each panel wraps its part of the layout and receives the same estado, which it reads
        // later in mCargarObjeto and mActualizar.
        pEncabezado = new PEncabezado(findViewById(R.id.llInicioEncabezado), estado);
        pJuegos = new PJuegos(findViewById(R.id.llMenuJugar), estado);
        pInicioMenu = new PInicioMenu(findViewById(R.id.llInicioMenu), estado);
        imaFondo = findViewById(R.id.imaFondo);
        // vpPaginaContenedor, tlPestanas and adaptaPagina are not declared in this class, so they
        // come from the superclass.
        vpPaginaContenedor = findViewById(R.id.vpPaginaContenedor);
        tlPestanas = findViewById(R.id.tlPestanas);
        // These must run after the pagers and tab strips above are found, because they set
        // adapters and attach mediators to them.
        mPaginasTienda();
        mPaginasCatalago();

        mLog("Salio");
    }

    private void mTutorial() {
        // A new PTutorial is built each time; this is called from onCreate, from the settings
        // dialog's neutral button and from the help menu item.
        pTutorial = new PTutorial(this, 6);
    }

    @Override
    public void addEventos() {
        super.addEventos();
        pEncabezado.lblMenu.setOnClickListener(this);
        pEncabezado.lblAjustes.setOnClickListener(this);
        pEncabezado.imaMenu.setOnClickListener(this);
        pEncabezado.imaAjustes.setOnClickListener(this);
        pInicioMenu.lblMenuJugar.setOnClickListener(this);
        pInicioMenu.lblTienda.setOnClickListener(this);
        pInicioMenu.lblCatalago.setOnClickListener(this);
        pInicioMenu.lblGrupo.setOnClickListener(this);
        pInicioMenu.imaMenuJugar.setOnClickListener(this);
        pInicioMenu.imaTienda.setOnClickListener(this);
        pInicioMenu.imaCatalago.setOnClickListener(this);
        pInicioMenu.imaGrupo.setOnClickListener(this);
        pJuegos.imaJugar.setOnClickListener(this);
        pJuegos.imaAnterior.setOnClickListener(this);
        pJuegos.imaSiguiente.setOnClickListener(this);
        pJuegos.btnNivel1.setOnClickListener(this);
        pJuegos.btnNivel2.setOnClickListener(this);
        pJuegos.btnNivel3.setOnClickListener(this);
    }

    private void mPaginasTienda() {
        // The store gets exactly one fragment here. If that is the adapter's only page, the count
        // of 1 hides the tab strip and keeps fixed mode; with 4 pages the strip would show and
        // scroll automatically.
        ObjPestanaContenido dto = vm.getTienda();
        flTienda = new FPaginaContenido();
        flTienda.setoObjeto(dto);
        adaptaPagina.addFragment(flTienda, dto.sTitulo);
        vpPaginaContenedor.setAdapter(adaptaPagina);
        new TabLayoutMediator(tlPestanas, vpPaginaContenedor,
                (tab, posicion) -> tab.setText(estado.lstTienda.get(posicion).sNombre)).attach();
        tlPestanas.setVisibility(adaptaPagina.getItemCount() > 1 ? View.VISIBLE : View.GONE);
        tlPestanas.setTabMode(adaptaPagina.getItemCount() > 3 ? TabLayout.MODE_AUTO : TabLayout.MODE_FIXED);
    }

    private void mPaginasCatalago() {
        // Any failure while building the catalog page is reported through mMensajeExcepxion
        // instead of ending onCreate.
        try {
            ObjPestanaContenido dto = vm.getCatalago();
            flCatalago = new FPaginaContenido();
            flCatalago.setoObjeto(dto);
            adaptaCategoria.addFragment(flCatalago, dto.sTitulo);
            vpCatalago.setAdapter(adaptaCategoria);
            new TabLayoutMediator(tlCatalago, vpCatalago,
                    (tab, posicion) -> tab.setText(estado.lstPiezas.get(posicion).sNombre)).attach();
            tlCatalago.setVisibility(adaptaCategoria.getItemCount() > 1 ? View.VISIBLE : View.GONE);
            tlCatalago.setTabMode(adaptaCategoria.getItemCount() > 3 ? TabLayout.MODE_AUTO : TabLayout.MODE_FIXED);
        } catch (Exception e) {
            mMensajeExcepxion(e.getMessage());
        }
    }
    //endregion Ciclo de vida

    //region Interfaz
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        super.onDialogPositiveClick(dialog);
        // Dialogs are compared by identity, and each field holds only the most recently shown
        // instance.
        if (dialog == dAjustes) {
            // The account is saved only when the settings dialog reports a change, but the dialog
            // is dismissed either way.
            if (dAjustes.isActualizado()) {
                new HiloActualizarCuenta(this, dAjustes.getObjeto()).execute();
            }
            dAjustes.dismiss();
        } else if (dialog == dSalir) {
            // Sound is stopped before finishing the activity.
            estado.oAudio.mDetenerSonido();
            finish();
        } else if (dialog == dLogin) {
            vm.mIrActivity(this, Login.class, 1);
            finish();
        } else if (dialog == dEditor) {
            vm.mIrActivity(this, Login.class, 1);
            finish();
        } else if (dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sComprar)) {
            FDJuegoComprar d = (FDJuegoComprar) getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sComprar);
            // Example: with 50 coins and a cost of 30, the balance becomes 20 and a store record
            // is saved in the background. A cost of exactly 50 is also allowed. With a cost of 60,
            // only the message is shown and nothing is deducted.
            if (estado.oUsuarioActivo.oCuenta.iMonedas >= d.getiCosto()) {
                estado.oUsuarioActivo.oCuenta.iMonedas = (estado.oUsuarioActivo.oCuenta.iMonedas - d.getiCosto());
                ObjTienda oTienda = new ObjTienda();
                oTienda.iUsu = estado.oUsuarioActivo.oUsuario.iId;
                oTienda.iPer = estado.oPerfilActivo.oPerfil.iId;
                oTienda.iPCo = d.getiId();
                oTienda.iTIm = d.getiTImagen();
                mMensaje("Has gastado " + d.getiCosto() + " monedas");
                new HiloGuardarTienda(this, oTienda).execute();
            } else {
                mMensaje("Monedas insuficientes");
            }
        } else if (dialog == dReiniciar) {
            // Restarting sets both chapter and adventure progress to 0 and saves the account in
            // the background.
            estado.oUsuarioActivo.oCuenta.iCapitulo = 0;
            estado.oUsuarioActivo.oCuenta.iAventura = 0;
            new HiloActualizarCuenta(this, estado.oUsuarioActivo.oCuenta).execute();
        }
        mLog("Salio");
    }

    @Override
    public void onDialogNeutralClick(DialogFragment dialog) {
        super.onDialogNeutralClick(dialog);
        if (dialog == dAjustes) {
            // The neutral button on settings marks the tutorial to show again, closes the dialog
            // and starts a fresh tutorial.
            vm.mActualizarTutorial(this, true);
            dAjustes.dismiss();
            mTutorial();
        }
        mLog("Salio");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The help item opens the tutorial only while the tutorial preference's bContenido is
        // false. The method returns true for every item, so each selection is consumed here.
        if (!SPreferencesApp.getInstance(this).getObjTutorial().bContenido) {
            if (id == R.id.itmAyuda) {
                mTutorial();
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each menu option follows the same steps: highlight its label and image pair, record the
        // option in estado, hide every panel, then show its own.
        if (v == pInicioMenu.lblMenuJugar || v == pInicioMenu.imaMenuJugar) {
            pInicioMenu.mFondoOff(pInicioMenu.lblMenuJugar, pInicioMenu.imaMenuJugar);
            estado.iOpcionMenu = ObjConstante.OPCION_MENU_JUGAR;
            this.mOcultarPaneles();
            this.mCargarJugar();
        } else if (v == pInicioMenu.lblTienda || v == pInicioMenu.imaTienda) {
            pInicioMenu.mFondoOff(pInicioMenu.lblTienda, pInicioMenu.imaTienda);
            estado.iOpcionMenu = ObjConstante.OPCION_MENU_TIENDA;
            this.mOcultarPaneles();
            this.mCargarTienda();
        } else if (v == pInicioMenu.lblCatalago || v == pInicioMenu.imaCatalago) {
            pInicioMenu.mFondoOff(pInicioMenu.lblCatalago, pInicioMenu.imaCatalago);
            estado.iOpcionMenu = ObjConstante.OPCION_MENU_CATALAGO;
            mOcultarPaneles();
            this.mCargarCatalago();
        } else if (v == pInicioMenu.lblGrupo || v == pInicioMenu.imaGrupo) {
            pInicioMenu.mFondoOff(pInicioMenu.lblGrupo, pInicioMenu.imaGrupo);
            estado.iOpcionMenu = ObjConstante.OPCION_MENU_GRUPO;
            this.mOcultarPaneles();
            // The group option only shows the list; the footer stays hidden.
            rvGrupo.setVisibility(View.VISIBLE);
        } else if (v == pEncabezado.lblMenu || v == pEncabezado.imaMenu) {
            estado.iOpcionMenu = ObjConstante.OPCION_MENU_PERFIL;
            // A new menu dialog is shown for each click under the tag sPerfil; its chosen option
            // comes back through mOpcionMenu.
            FDJuegoMenu dialog = new FDJuegoMenu();
            dialog.show(this.getSupportFragmentManager(), estado.textoRecurso.sPerfil);
        } else if (v == pEncabezado.lblAjustes || v == pEncabezado.imaAjustes) {
            estado.iOpcionMenu = ObjConstante.OPCION_MENU_AJUSTES;
            // A new settings dialog replaces the old field on each click, so only the latest one
            // matches in the dialog callbacks.
            dAjustes = new FDJuegoAjustes();
            dAjustes.show(this.getSupportFragmentManager(), estado.textoRecurso.sAjustes);
        } else if (v == pJuegos.imaJugar) {
            // In adventure mode play proceeds only while progress is below the last adventure.
            // Example: with iAventura 4 and iUltimaAventura 5 the board opens and an ad is shown;
            // at 5 an error sound plays and a restart is offered through dReiniciar.
            if (estado.oContenidoActivo.bAventura) {
                if (estado.oUsuarioActivo.oCuenta.iAventura < estado.iUltimaAventura) {
                    estado.oAudio.mReproduceClic();
                    vm.mIrActivity(v.getContext(), Tablero.class, vm.getJuego(estado.iIndice).iId);
                    vm.mMuestraPublicidad(this);
                } else {
                    estado.oAudio.mReproduceError();
                    dReiniciar = new FDConfirmar();
                    dReiniciar.setsTitulo(estado.textoRecurso.sEmpezarNuevo);
                    dReiniciar.setsMensaje(estado.textoRecurso.sEmpezarNuevoPregunta);
                    dReiniciar.show(getSupportFragmentManager(), estado.textoRecurso.sEmpezarNuevo);
                }
            } else {
                // Outside adventure mode the board opens only for unlocked content, with no ad;
                // locked content just plays the error sound.
                if (estado.oContenidoActivo.bDesbloqueado) {
                    estado.oAudio.mReproduceClic();
                    vm.mIrActivity(v.getContext(), Tablero.class, vm.getJuego(estado.iIndice).iId);
                } else {
                    estado.oAudio.mReproduceError();
                }
            }

        } else if (v == pJuegos.imaAnterior) {
            estado.oAudio.mReproduceClic();
            // The index is clamped at 0. Pressing back at index 0 reloads game 0.
            estado.iIndice = Math.max(estado.iIndice - 1, 0);
            // The view model loads the selected game into estado before the panel reads it.
            vm.mCargarJuego(this, estado.iIndice);
            pJuegos.mCargarObjeto();

        } else if (v == pJuegos.imaSiguiente) {
            estado.oAudio.mReproduceClic();
            // The index is clamped at the last game. Example: with 3 games, pressing next at index
            // 2 stays at 2.
            estado.iIndice = Math.min(estado.iIndice + 1, estado.lstJuegos.size() - 1);
            vm.mCargarJuego(this, estado.iIndice);
            pJuegos.mCargarObjeto();

        } else if (v == pJuegos.btnNivel1) {
            estado.oAudio.mReproduceClic();
            pJuegos.mFondoOff(pJuegos.btnNivel1);
            // Levels 1 to 3 are stored in the settings object and saved right away; the pressed
            // button is highlighted.
            estado.oAjuste.iJuegoNivel = 1;
            vm.mGuardarAjuste();
        } else if (v == pJuegos.btnNivel2) {
            estado.oAudio.mReproduceClic();
            pJuegos.mFondoOff(pJuegos.btnNivel2);
            estado.oAjuste.iJuegoNivel = 2;
            vm.mGuardarAjuste();
        } else if (v == pJuegos.btnNivel3) {
            estado.oAudio.mReproduceClic();
            pJuegos.mFondoOff(pJuegos.btnNivel3);
            estado.oAjuste.iJuegoNivel = 3;
            vm.mGuardarAjuste();
        }
    }

    @Override
    public void mOpcionMenu() {
        super.mOpcionMenu();
        // The option comes through the session (FDJuegoMenu sets 18 or 19). Codes 14, 15 and 16
        // choose which views to refresh: 14 updates background and store, 15 only the store, 16
        // store and catalog.
        switch (oSesion.getiOpcionMenu()) {
            case ObjConstante.OPCION_ACTUALIZAR_FONDO:
                this.mActualizarFondo();
                this.mActualizarTienda();
                break;
            case ObjConstante.OPCION_ACTUALIZAR_TIENDA:
                this.mActualizarTienda();
                break;
            case ObjConstante.OPCION_ACTUALIZAR_CATALAGO:
                this.mActualizarTienda();
                this.mActualizarCatalago();
                break;
            // A client with a session goes to the account screen. Otherwise dLogin asks first, and
            // its positive answer opens Login.
            case ObjConstante.OPCION_CLIENTE_LOGIN:
                if (vm.mClienteConSesion(this)) {
                    vm.mIrActivity(this, Cuenta.class);
                } else {
                    dLogin = new FDConfirmar();
                    dLogin.setsTitulo(estado.textoRecurso.sLogin);
                    dLogin.setsMensaje(estado.textoRecurso.sLoginPregunta);
                    dLogin.show(getSupportFragmentManager(), estado.textoRecurso.sLogin);
                }
                break;
            case ObjConstante.OPCION_EDITOR_LOGIN:
                // Only iTUs values 2, 1 and 5 open the creator; other users get a confirmation
                // tagged sEditor. sProximamente is shown in both cases because it follows the
                // if/else.
                if (estado.oUsuarioActivo.oUsuario.iTUs == 2 ||
                        estado.oUsuarioActivo.oUsuario.iTUs == 1 ||
                        estado.oUsuarioActivo.oUsuario.iTUs == 5) {
                    vm.mIrActivity(this, Creador.class);
                } else {
                    dEditor = new FDConfirmar();
                    dEditor.setsTitulo(estado.textoRecurso.sLogin);
                    dEditor.setsMensaje(estado.textoRecurso.sLoginPregunta);
                    dEditor.show(getSupportFragmentManager(), estado.textoRecurso.sEditor);
                }
                mMensaje(estado.textoRecurso.sProximamente);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Background sound is started and other audio stopped, then mRefrescar decides from
        // iSonido whether background sound keeps playing.
        estado.oAudio.mReproduceFondo();
        estado.oAudio.mDetenerAudio();
        this.mRefrescar();
        mLog("Salio");
    }

    public void mActualiza() {
        // Saves the active account in the background; callers use it to persist estado changes.
        new HiloActualizarCuenta(this, estado.oUsuarioActivo.oCuenta).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static adapter is cleared only if this instance's pager still uses it, so an adapter
        // set by another instance is kept.
        if (adaptaCategoria == vpCatalago.getAdapter()) {
            adaptaCategoria = null;
        }
    }
    //endregion Interfaz

    //region Datos
    @Override
    public void mRefrescar() {
        super.mRefrescar();
        // The view model reloads the game, the tabs, the account and the settings before the panels
        // and header read estado, so they show fresh data.
        vm.mCargarJuego(this, estado.iIndice);
        // Tabs and account are reloaded after the game and before the panels, store, catalog and
        // header read estado.
        vm.mRecargarPestanas(this);
        vm.mRecargarCuenta(this);
        this.pJuegos.mCargarObjeto();
        this.mActualizarTienda();
        this.mActualizarCatalago();
        this.pEncabezado.mActualizar(estado);
        this.mActualizarFondo();

        try {
            // With iSonido above 0, background sound starts if it is not already playing; with 0
            // or less, sound stops. Any exception shows as a message instead of propagating.
            if (estado.oUsuarioActivo.oCuenta.iSonido > 0) {
                if (!(estado.oAudio.isPlaying())) {
                    estado.oAudio.mReproduceFondo();
                }
            } else {
                estado.oAudio.mDetenerSonido();
            }
        } catch (Exception e) {
            mMensaje("Tutorial ayuda: " + e.getMessage());
        }
        mLog("Salio");
    }

    private void mActualizarFondo() {
        // The background uses the image row for the account's iPan. If the row exists and has a
        // non-empty sImagen, it loads from the web with the local resource res as the error
        // fallback; otherwise res is set directly.
        ObjImagen dto = MImagen.getInstance(this).mConsultarPorId(estado.oUsuarioActivo.oCuenta.iPan);
        int res = ImagenRecurso.getInstance().iResImagen(estado.oUsuarioActivo.oCuenta.iPan);
        if (dto != null && !(dto.sImagen.isEmpty())) {
            ImagenWeb.getInstance().mConErrorURL(dto.sImagen, res, imaFondo);
        } else {
            imaFondo.setImageResource(res);
        }
    }
    //endregion Datos

    //region Opciones
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Dispara el evento del boton Atras
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never closes the activity directly; it always asks first. Other keys keep
            // their default handling.
            dSalir = new FDConfirmar();
            // The exit dialog has an empty title and only shows the question; its positive answer
            // is handled in onDialogPositiveClick.
            dSalir.setsTitulo("");
            dSalir.setsMensaje(estado.textoRecurso.sPreguntaSalir);
            dSalir.show(getSupportFragmentManager(), estado.textoRecurso.sSalir);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void mOcultarPaneles() {
        // Hides all five content areas, including the footer; each mCargar method then shows only
        // what it needs.
        pJuegos.setVisibility(View.GONE);
        llTienda.setVisibility(View.GONE);
        llCatalago.setVisibility(View.GONE);
        rvGrupo.setVisibility(View.GONE);
        lblPiePagina.setVisibility(View.GONE);
    }

    private void mCargarJugar() {
        pJuegos.setVisibility(View.VISIBLE);
        // The play panel clears the footer text but leaves the footer hidden.
        this.lblPiePagina.setText("");
        pEncabezado.mActualizar(estado);
    }

    private void mCargarTienda() {
        llTienda.setVisibility(View.VISIBLE);
        // The store footer shows how many store items estado holds, such as "12".
        this.lblPiePagina.setText(String.valueOf(estado.lstTienda.size()));
        this.lblPiePagina.setVisibility(View.VISIBLE);
        pEncabezado.mActualizar(estado);
    }

    private void mActualizarTienda() {
        // Refreshing reuses the existing store fragment: it swaps in new data and redraws, without
        // adding pages.
        ObjPestanaContenido dto = vm.getTienda();
        flTienda.setoObjeto(dto);
        flTienda.mActualizar();
    }

    private void mCargarCatalago() {
        llCatalago.setVisibility(View.VISIBLE);
        // The catalog footer pairs the number of progress rows for the active profile with the
        // total pieces, formatted by the view model. For example, 7 of 20.
        int i = MAvance.getInstance(this).mConsultarPorPerfil(estado.oPerfilActivo.oPerfil.iId).size();
        this.lblPiePagina.setText(vm.getsFormato(this, i, estado.lstPiezas.size()));
        this.lblPiePagina.setVisibility(View.VISIBLE);
        pEncabezado.mActualizar(estado);
    }

    private void mActualizarCatalago() {
        // Like the store, the catalog keeps its one fragment and only replaces its data before
        // redrawing.
        ObjPestanaContenido dto = vm.getCatalago();
        flCatalago.setoObjeto(dto);
        flCatalago.mActualizar();
    }
    //endregion Opciones
}
