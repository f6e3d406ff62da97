/*
 * Builds and runs the main content screen: a tabbed pager of content pages, a navigation drawer
 * filled from the active profile and user, floating buttons for search, contact, cart and new
 * content, and a filter panel. All data comes from the shared EContenido state held by
 * VMContenido. Clicks, dialog answers and menu choices rerun the search in the view model and then
 * refresh the pages and the footer count. onCreate must run mDatosIniciales, addComponentes and
 * addEventos in that order, because each step uses views or objects the step before it created. A
 * push receiver is registered in onResume and removed in onPause.
 */
package top.selvizo.ui._05_contenido;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjPestanaContenido;
import top.selvizo.data.modelo.obj.ObjSubPestana;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.ui.App;
import top.selvizo.ui._05_juego.HiloActualizarCuenta;
import top.selvizo.ui._05_juego.Juego;
import top.selvizo.ui._06_carrito.Carrito;
import top.selvizo.ui._06_login.Login;
import top.selvizo.ui._06_notificacion.Notificacion;
import top.selvizo.ui._06_notificacion.NotificationUtils;
import top.selvizo.ui._06_pedido.Pedido;
import top.selvizo.ui._07_cuenta.Cuenta;
import top.selvizo.ui.dialogo.FDAcerca;
import top.selvizo.ui.dialogo.FDAjustes;
import top.selvizo.ui.dialogo.FDBuscar;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.dialogo.FDContactar;
import top.selvizo.ui.dialogo.FDFiltro;
import top.selvizo.ui.dialogo.FDPlantilla;
import top.selvizo.ui.dialogo.FDSesion;
import top.selvizo.ui.fragmento.FPaginaContenido;
import top.selvizo.ui.fragmento.PTutorial;
import top.selvizo.ui.log.Log;
import top.selvizo.ui.objeto.LogroActivo;

public class Contenido extends App implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * View model for this screen. It is created in mDatosIniciales, and every later step reads its
     * state through estado.
     */
    private VMContenido vm;
    /**
     * Shared screen state: tabs, active profile and user, search text, filter flags and totals.
     * Calls on vm change it, and this class reads it directly.
     */
    private EContenido estado;

    private LinearLayout llUsuario;

    private BroadcastReceiver mRegistrationBroadcastReceiver;

    private TextView lblHorario;
    private TextView lblCantidaPedido;
    private ImageView imaPerfil;
    private FloatingActionButton btnFlotante2;
    private FloatingActionButton btnPedido;
    private FloatingActionButton btnNuevo;

    private FDFiltro dFiltro;

    private PFiltro pFiltro;
    private PTutorial pTutorial;

    /**
     * Tap counter for the hidden log screen. Both profile-image taps and the About item raise it,
     * so taps on either one count toward opening Log.
     */
    private int iVerLog = 0;

    private FDBuscar dBuscar;
    private FDConfirmar dSalir;
    private FDSesion dLogin;
    private FDAcerca dAcerca;
    private FDAjustes dAjustes;

    private NotificationCompat.Builder builder;
    private FDContactar fdContactar;

    private ViewPager2 vpPaginaContenedor2;
    /**
     * Holds one FPaginaContenido for each tab that has sub-tabs, in the order of
     * estado.lstPestanas. mActualizarContenidos uses the same index to reach each page.
     */
    private final ArrayList<Fragment> lstPaginas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bGiro is an inherited flag. When it is set, it is cleared first so the new instance
        // started by mRefrescar does not restart again; this onCreate still runs to the end.
        if (bGiro){
            bGiro = false;
            mRefrescar();
        }
        mDatosIniciales(this.getClass().getSimpleName());
        addComponentes();
        addEventos();
        mTutorial();
    }


    @Override
    protected void mDatosIniciales(String sNombreClase) {
        super.mDatosIniciales(sNombreClase);
        // Creates the view model before anything reads estado, since every later step depends on
        // it.
        vm = new VMContenido(this);
        estado = vm.estado;

        // The theme must be applied before setContentView, so that the inflated views take its
        // attributes.
        setTheme(estado.iResTema);
        setContentView(R.layout.a_main);

        vm.mAplicarTema(); //Dento de a_main

        // Handles the two local broadcast actions that onResume registers this receiver for. A
        // registration event subscribes to the "global" topic and logs the stored id. A push event
        // shows the message text.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Verificar si el mensaje es para el tipo de registro.
                if (intent.getAction()
                        .equals("registrationComplete")) {
                    // Cuando se actualiza el id de Firebase en la intanse ID...
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    displayFirebaseRegId();
                } else if (intent.getAction()
                        .equals("pushNotification")) {
                    // Cuando el tipo de notificación es "push"
                    // activa por fin el comando de recibir una nueva notificación.
                    String message = intent.getStringExtra("message");
                    mMensajeExcepxion("Notificación push: " + message);
                }
            }
        };
        mLog("Salio");
    }

    private void displayFirebaseRegId() {
        mLog("displayFirebaseRegId: Entro");
        // Mode 0 is the private preferences mode. The id is only read here and written to the log.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);
        mLog("Firebase reg id: " + regId);

        // TextUtils.isEmpty treats null and "" the same, so a missing key and an empty id both
        // take the not-yet-received branch.
        if (!TextUtils.isEmpty(regId)) {
            mLog("Firebase Reg Id: " + regId);
        } else {
            mLog("Aún no se ha recibido el ID de registro de Firebase.");
        }
        mLog("displayFirebaseRegId: Salio");
    }


    @Override
    protected void addComponentes(){
        super.addComponentes();

        dFiltro = new FDFiltro();

        // The filter panel wraps the llFiltros layout and reads its flags from estado.
        pFiltro = new PFiltro(findViewById(R.id.llFiltros), estado);

        mAgregarPaginas();

        btnFlotante2 = findViewById(R.id.btnFlotante2);
        btnPedido = findViewById(R.id.btnPedido);
        btnNuevo = findViewById(R.id.btnNuevo);

        lblCantidaPedido = findViewById(R.id.lblCantidaPedido);
        // The badge shows how many detail lines the cart holds and is hidden when there are none.
        // onResume repeats this because the cart can change in other screens.
        lblCantidaPedido.setText(String.valueOf(estado.oUsuarioActivo.oCarrito.lstPedidoDetalles.size()));
        lblCantidaPedido.setVisibility(estado.oUsuarioActivo.oCarrito.lstPedidoDetalles.isEmpty()?View.GONE:View.VISIBLE);

        lblHorario = findViewById(R.id.lblHorario);
        lblHorario.setText(estado.oPerfilActivo.getsHoraAbre());
        // The opening-hour label is shown only while the profile is marked as closed.
        lblHorario.setVisibility(estado.oPerfilActivo.isbCerrado()?View.VISIBLE:View.GONE);


        vpPaginaContenedor2 = findViewById(R.id.vpPaginaContenedor2);

        mAdornos();

        // Fills the drawer header and sets imaPerfil and llUsuario, which addEventos later needs.
        mAgregarPerfil(); //Para el nav bar
        mAgregarNavegacion();

        String sPerfil = estado.oPerfilActivo.oPerfil.sNombre;

        // Prefixes add up: a content generator in test mode titled "Shop" becomes "(P) [E] Shop".
        if (vm.isGeneradorContenido()){
            sPerfil = "[E] " + sPerfil;
        }

        if (estado.bPruebas){
            sPerfil = "(P) " + sPerfil;
        }

        tbHerramientas.setTitle(sPerfil);
        setSupportActionBar(tbHerramientas);

        btnNuevo.setVisibility(vm.isAdministrador()?View.VISIBLE:View.GONE);
        // This runs after mAgregarNavegacion, so at this point bHayContacto decides the contact
        // button's visibility.
        btnFlotante2.setVisibility(estado.bHayContacto?View.VISIBLE:View.GONE);
        btnPedido.setVisibility(estado.bTipoVenta?View.VISIBLE:View.GONE);

        mLog("Salio");
    }

    /**
     * Creates a page only for tabs that have sub-tabs. Titles and image names go into lists kept
     * parallel by index, so the mediator callback can look both up by tab position.
     */
    private void mAgregarPaginas(){
        final ArrayList<String> lstTitulos = new ArrayList<>();
        final ArrayList<String> lstImagenes = new ArrayList<>();

        for (ObjPestanaContenido oPestana: estado.lstPestanas){
            if (!oPestana.lstSubPestanas.isEmpty()){
                FPaginaContenido fPagina = new FPaginaContenido();
                fPagina.setoObjeto(oPestana);
                lstPaginas.add(fPagina);
                lstTitulos.add(oPestana.sTitulo);
                // A null image becomes "", so the callback can call isEmpty without a null check.
                lstImagenes.add(   oPestana.sImagen==null? "":oPestana.sImagen );
            }
        }

        adaptaPagina.addFragment(lstPaginas, lstTitulos);
        vpPaginaContenedor.setAdapter(adaptaPagina);


        new TabLayoutMediator(tlPestanas, vpPaginaContenedor, (tab, iPosicion) -> {
            tab.setText(lstTitulos.get(iPosicion));

            String sImagen = lstImagenes.get(iPosicion);
            if (!sImagen.isEmpty()){
                // Only local resource names get an icon. An image name that contains "http" leaves
                // the tab without one.
                if (!sImagen.contains("http")){
                    tab.setIcon(ImagenRecurso.getInstance().iResImagen( sImagen ));
                }
            }
        }).attach();

        // With a single page the tab bar is hidden. With four or more pages it uses MODE_AUTO, so
        // the tabs can scroll; for example, 4 pages gives a visible bar in auto mode, and 2 pages
        // gives a fixed bar.
        tlPestanas.setVisibility(adaptaPagina.getItemCount() > 1?View.VISIBLE:View.GONE);
        tlPestanas.setTabMode(adaptaPagina.getItemCount() > 3?TabLayout.MODE_AUTO:TabLayout.MODE_FIXED);
        tlPestanas.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs recomputes the footer count for the new tab.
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

    private void mAdornos(){
        ImageView imaFondo = findViewById(R.id.imaFondo);

        //Fondo no hay perfil
        String sFondo = estado.oPerfilActivo.oPerfil.sFondo;
        // A background string shorter than 5 characters counts as having no web image, so the
        // profile's drawable is used, but only if its id is not -1.
        if (sFondo.length() < 5){
            int iResFondo = estado.oPerfilActivo.getiResFondo();
            if (iResFondo > -1) {
                imaFondo.setImageResource(iResFondo);
            }
        }else{
            // Glide loads the background URL and falls back to the profile image if that load
            // fails.
            Glide.with(this)
                    .load(sFondo)
                    .error(estado.oPerfilActivo.oPerfil.sImagen)
                    .into(imaFondo);
        }

        //Encabezado
        int iResEncabezado = estado.oPerfilActivo.getiResEncabezado();
        // -1 means no header drawable, so the toolbar keeps its default background.
        if (iResEncabezado > -1) {
            tbHerramientas.setBackgroundResource(iResEncabezado);
        }

    }

    /**
     * Fills the drawer header from the active profile and user. Any exception stops the filling at
     * that point and shows the message, so fields after the failing line keep their layout
     * defaults.
     */
    private void mAgregarPerfil(){
        try {
            View navHeaderView = nvNavegacion.getHeaderView(0);
            imaPerfil = navHeaderView.findViewById(R.id.imaPerfil);
            ImagenWeb.getInstance().mConURL(estado.oPerfilActivo.oPerfil.sImagen, imaPerfil);
            TextView lblPerfilVersion = navHeaderView.findViewById(R.id.lblPerfilVersion);
            lblPerfilVersion.setText(estado.textoRecurso.sAppVersion);

            TextView lblPerfilNombre = navHeaderView.findViewById(R.id.lblPerfilNombre);
            TextView lblPerfilTelefono = navHeaderView.findViewById(R.id.lblPerfilTelefono);
            TextView lblPerfilCorreo = navHeaderView.findViewById(R.id.lblPerfilCorreo);
            TextView lblPerfilDireccion = navHeaderView.findViewById(R.id.lblPerfilDirecion);

            lblPerfilNombre.setText(estado.oPerfilActivo.oPerfil.sNombre);
            // Only the first email and the first phone are shown. Each label is hidden when its
            // list is empty.
            lblPerfilCorreo.setText(estado.oPerfilActivo.lstCorreo.isEmpty()?"":estado.oPerfilActivo.lstCorreo.get(0));
            lblPerfilDireccion.setText(estado.oPerfilActivo.oPerfil.sDireccion);
            lblPerfilTelefono.setText(estado.oPerfilActivo.lstTelefono.isEmpty()?"":estado.oPerfilActivo.lstTelefono.get(0));

            lblPerfilTelefono.setVisibility(estado.oPerfilActivo.lstTelefono.isEmpty()?View.GONE:View.VISIBLE);
            lblPerfilCorreo.setVisibility(estado.oPerfilActivo.lstCorreo.isEmpty()?View.GONE:View.VISIBLE);
            lblPerfilDireccion.setVisibility(estado.oPerfilActivo.oPerfil.sDireccion.isEmpty()?View.GONE:View.VISIBLE);

            llUsuario = navHeaderView.findViewById(R.id.llNavUsuario);

            ImageView imaNavUsuario = navHeaderView.findViewById(R.id.imaNavUsuario);
            TextView lblNavUsuario = navHeaderView.findViewById(R.id.lblNavUsuario);
            TextView lblNavTipoUsuario = navHeaderView.findViewById(R.id.lblNavTipoUsuario);

            lblNavUsuario.setText(estado.oUsuarioActivo.oUsuario.sUsuario);

            // An image value longer than 5 characters is treated as a URL and loaded with
            // i_sin_imagen as fallback. Shorter values are looked up as local resource names.
            if (estado.oUsuarioActivo.oUsuario.sImagen.length() > 5){
                ImagenWeb.getInstance().mConErrorURL(estado.oUsuarioActivo.oUsuario.sImagen, R.drawable.i_sin_imagen, imaNavUsuario);
            }else{
                imaNavUsuario.setImageResource(ImagenRecurso.getInstance().iResImagen(estado.oUsuarioActivo.oUsuario.sImagen));
            }

            lblNavTipoUsuario.setText(estado.oUsuarioActivo.oUsuario.sTipoUsuario);
            // The account row appears only for a user with a positive id, and clicks on it are
            // handled in onClick.
            llUsuario.setVisibility(estado.oUsuarioActivo.oUsuario.iId>0?View.VISIBLE:View.GONE);
            llUsuario.setOnClickListener(this);


            //Grupo del usuario
            TextView lblNavGrupo = navHeaderView.findViewById(R.id.lblNavGrupo);
            TextView lblNavGrupoIntegrante = navHeaderView.findViewById(R.id.lblNavGrupoIntegrante);

            // Only the first group the user belongs to is shown. Without groups both labels are
            // cleared.
            if (!estado.oUsuarioActivo.lstUsuarioGrupos.isEmpty()){
                lblNavGrupo.setText(estado.oUsuarioActivo.lstUsuarioGrupos.get(0).sGrupo);
                lblNavGrupoIntegrante.setText(estado.oUsuarioActivo.lstUsuarioGrupos.get(0).sTipoIntegrante);
            }else{
                lblNavGrupo.setText("");
                lblNavGrupoIntegrante.setText("");
            }

        }catch (Exception ex){
            mMensajeExcepxion(ex.getMessage());
        }
    }

    /**
     * Sets each drawer item's visibility by its position 0 to 9, so the order must match the
     * m_contenido navigation menu layout. Exceptions are logged, and the items not reached yet
     * keep their defaults.
     */
    private void mAgregarNavegacion(){
        try {
            Menu menuNav = nvNavegacion.getMenu();

            //Ubicacion
            int iUbicacion = estado.oPerfilActivo.oPerfil.sUbicacionGoogle.isEmpty()? 0:1;
            menuNav.getItem(0).setVisible(iUbicacion==1);

            //Notificaciones
            nvNavegacion.getMenu().getItem(1).setVisible(true);

            //Mi Cuenta
            nvNavegacion.getMenu().getItem(2).setVisible(true);

            //Compartir
            nvNavegacion.getMenu().getItem(3).setVisible(!estado.oApp.sLink.isEmpty());

            //Valorar
            nvNavegacion.getMenu().getItem(4).setVisible(!estado.oApp.sLink.isEmpty());

            //Acerca
            nvNavegacion.getMenu().getItem(5).setVisible(true);

                //Juegos
                nvNavegacion.getMenu().getItem(6).setVisible(vm.isJuego(this));

                //Log
                nvNavegacion.getMenu().getItem(7).setVisible(estado.bPruebas);


            //Mis Pedios
            nvNavegacion.getMenu().getItem(8).setVisible(estado.oUsuarioActivo.isDueno());

            //Salir
            nvNavegacion.getMenu().getItem(9).setVisible(true);


            //Boton del contacto segun el tipo de usuario
            if (estado.oUsuarioActivo.oUsuario != null) {
                // The local iUbicacion is reused as a flag here: user types 2 and 4 show the
                // contact button, and all other types hide it.
                int iTUs = estado.oUsuarioActivo.oUsuario.iTUs;
                if (iTUs == 2 || iTUs == 4) {
                    iUbicacion = 1;
                } else {
                    iUbicacion = 0;
                }
                btnFlotante2.setVisibility(iUbicacion == 0 ? View.GONE : View.VISIBLE);
            }

        }catch (Exception ex){
            vm.mLogExcepcion(this.getClass().getSimpleName(), "Menu navegacion: " + ex.getMessage());
        }
    }

    @Override
    protected void addEventos() {
        super.addEventos();

        // This activity is the single listener for all these views. onClick tells them apart by
        // identity.
        nvNavegacion.setNavigationItemSelectedListener(this);
        btnFlotante.setOnClickListener(this);
        btnFlotante2.setOnClickListener(this);
        btnPedido.setOnClickListener(this);
        btnNuevo.setOnClickListener(this);
        // imaPerfil is set in mAgregarPerfil. addEventos therefore has to follow addComponentes.
        imaPerfil.setOnClickListener(this);

        //Filtro
        pFiltro.getImaFiltro().setOnClickListener(this);
        pFiltro.getImaComentario().setOnClickListener(this);
        pFiltro.getImaEstrellas().setOnClickListener(this);
        pFiltro.getImaMegusta().setOnClickListener(this);
        pFiltro.getImaFavorito().setOnClickListener(this);

        mLog("Salio");
    }

    private void mTutorial(){
        pTutorial = new PTutorial(this, 1);
    }

    @Override
    public void onPageSelected(int iPosicion) {
        // Pager page changes update the footer the same way tab selection does.
        mActualizaPagina(iPosicion);
    }

    @Override
    public void onClick(View v) {
        if (v==btnFlotante){ //Btn busqueda
            // Clearing the search text and searching again shows every record before the search
            // dialog opens.
            estado.sBuscar = ""; //Borramos la cadena para mostrar todas los registros
            vm.mBuscarEnPestana(estado.sBuscar);
            mActualizarContenidos();//Buscar
            // The first tap creates the dialog. Later taps dismiss it and show it again, each time
            // handing it the current history. The localized text also serves as the fragment tag.
            if (dBuscar==null) {
                dBuscar = new FDBuscar();
                dBuscar.setArrayHistorico(estado.arrayHistorico);
                dBuscar.show(getSupportFragmentManager(),  estado.textoRecurso.sBuscar);
            }else{
                dBuscar.dismiss();
                dBuscar.setArrayHistorico(estado.arrayHistorico);
                dBuscar.show(getSupportFragmentManager(), estado.textoRecurso.sBuscar);
            }
        } else if (v==btnFlotante2){ //Contactanos
            // Contact text, font size and profile data are set only when the dialog is first
            // created. Later taps reuse it as it is.
            if (fdContactar == null) {
                fdContactar = new FDContactar();
                fdContactar.setTextoRecurso(estado.textoRecurso);
                fdContactar.setiTamLetra(estado.oUsuarioActivo.getiLetraT());
                fdContactar.mCargarContacto(estado.oPerfilActivo);
                fdContactar.show(getSupportFragmentManager(), estado.textoRecurso.sContactanos);
            } else {
                fdContactar.dismiss();
                fdContactar.show(getSupportFragmentManager(), estado.textoRecurso.sContactanos);
            }
        } else if (v == btnNuevo) {
            FDPlantilla dPlantilla = new FDPlantilla();
            dPlantilla.show(getSupportFragmentManager(), estado.textoRecurso.sEditor);
        } else if (v==btnPedido){ //Btn pedido

            if (oSesion.getoPedidoCarrito() == null || oSesion.getoPedidoCarrito().iId> 0){
              new ObjPedido();
            }

            Intent intent = new Intent(this, Carrito.class);
            startActivity(intent);
        }else if (v==imaPerfil){ //Imagen del perfil
            // A sixth tap on the profile image opens Log, after five taps have raised iVerLog to
            // 5. Every tap after that opens it again, because the counter stops rising at 5.
            if (iVerLog >= 5){
                // Before opening Log, a fresh ObjContenido is placed in the session.
                oSesion.setoContenido2(new ObjContenido());
                Intent intent = new Intent(this, Log.class);
                startActivity(intent);
            }else{
                iVerLog++;
            }
        } else if (v==llUsuario){ //Cuenta
            // A signed-in user goes to the account screen. Anyone else gets the login dialog,
            // whose answer is handled in onDialogPositiveClick and onDialogNeutralClick.
            if (vm.isUsuarioActivo()) {
                Intent intent = new Intent(this, Cuenta.class);
                startActivity(intent);
            } else {
                dLogin = new FDSesion();
                dLogin.show(getSupportFragmentManager(), estado.textoRecurso.sLogin);
            }
        }  else if (v==pFiltro.getImaFiltro()) { //IMA para abrir los filtros
            // Toggles the filter panel and reruns the current search, refreshing only the pages.
            pFiltro.mMostarOcular();
            vm.mBuscarEnPestana(estado.sBuscar);
            mActualizarContenidos();//Buscar
        }else if (v==pFiltro.getImaComentario()){ //Filtro de comentarios
            // Each filter icon flips its own flag in estado and reruns the current search.
            // mActualizar then refreshes both the pages and the filter panel, so the icon shows
            // its new state.
            vm.setFiltroComentarios(!estado.bFiltroComentarios);
            vm.mBuscarEnPestana(estado.sBuscar);
            mActualizar();//Buscar
        }else if (v==pFiltro.getImaEstrellas()){ //Filtro de estrellas
            vm.setFiltroEstrellas(!estado.bFiltroEstrellas);
            vm.mBuscarEnPestana(estado.sBuscar);
            mActualizar();//Buscar
        }else if (v==pFiltro.getImaMegusta()){ //Filtro de me gusta
            vm.setFiltroMeGusta(!estado.bFiltroMeGusta);
            vm.mBuscarEnPestana(estado.sBuscar);
            mActualizar();//Buscar
        } else if (v==pFiltro.getImaFavorito()){ //Filtro de favoritos
            vm.setFiltroFavorito(!estado.bFiltroFavorito);
            vm.mBuscarEnPestana(estado.sBuscar);
            mActualizar();//Buscar
        }
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dFrgamento) {
        // Dialogs are matched by the instance kept in a field. For login and group confirmation
        // they are also matched by tag.
        if (dFrgamento == dBuscar){

            vm.setBuscar(dBuscar.getBuscar());
            // The search text and the older-content flag are stored before the search runs, so
            // that the search uses them.
            vm.setVerAntiguo(dBuscar.isAntiguo());
            vm.mBuscarEnPestana(dBuscar.getBuscar());

            mActualizarContenidos();//Buscar

            // History is added after the refresh. The achievement check then receives the new
            // history length.
            vm.mAgregarHistorico(dBuscar.getBuscar());
            vm.mRegistroBuscar(this);

            LogroActivo.getInstance(this).mValidarLogroBuscar(estado.arrayHistorico.length);

        }else if (dFrgamento == dAjustes){
            boolean bActualizar = false;
            // The account is saved only when theme or font size actually changed. Accepting the
            // dialog unchanged starts no update.
            if (dAjustes.getiTema() != estado.oUsuarioActivo.oCuenta.iTema) {
                estado.oUsuarioActivo.oCuenta.iTema = dAjustes.getiTema();
                bActualizar = true;
            }

            if (dAjustes.getiLetra() != estado.oUsuarioActivo.oCuenta.iLetra) {
                estado.oUsuarioActivo.oCuenta.iLetra = dAjustes.getiLetra();
                bActualizar = true;
            }

            if (bActualizar){
                new HiloActualizarCuenta(this, estado.oUsuarioActivo.oCuenta).execute();
            }
        }else if (dFrgamento == dSalir){
            finish();
        }else if (dFrgamento == dFiltro){
            vm.setBuscar(dBuscar.getBuscar());
            mActualizarContenidos();
        }else if (dFrgamento == dLogin || dFrgamento == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sLogin)){
            vm.mIrActivity(this, Login.class, 1);
            finish();
        }else if (dFrgamento == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sGrupo)){
            // The dialog tagged with the group text is an FDConfirmar that carries the group id
            // and name.
            FDConfirmar fdCofirmar = (FDConfirmar) dFrgamento;

            ObjUsuarioGrupo oInvitacion = new ObjUsuarioGrupo();

            oInvitacion.iUsu = estado.oUsuarioActivo.oUsuario.iId;
            oInvitacion.iPer = estado.oPerfilActivo.oPerfil.iId;

            oInvitacion.iGru = fdCofirmar.getiID();
            // Per the existing note, type 4 marks the record as an invitation.
            oInvitacion.iTIG = 4; //Tipo, invicarión
            oInvitacion.iTEI = 0;

            oInvitacion.sUsuario = estado.oUsuarioActivo.oUsuario.sUsuario;
            oInvitacion.sGrupo = fdCofirmar.getsValor();

            // The invitation is handed to HiloUnirseGrupo, which runs it through execute.
            HiloUnirseGrupo hiloGrupo = new HiloUnirseGrupo(this, oInvitacion);
            hiloGrupo.execute();
        }
   }

    @Override
    public void onDialogNeutralClick(DialogFragment dFrgamento) {
       if (dFrgamento == dAjustes){
            // The neutral button in settings resets the tutorial and starts it again right away.
            vm.mActualizarTutorial(this, true);
            mTutorial();
        }else if (dFrgamento == dLogin || dFrgamento == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sLogin)){
            vm.mIrActivity(this, Login.class, 2);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       getMenuInflater().inflate(R.menu.m_contenido, menu);

       //Agrega Menu para las redes sociales
       try {
           // Adds one untitled-id item for each social network, named after it.
           // onOptionsItemSelected can therefore match these items only by title.
           for (int i = 0; i < estado.oPerfilActivo.lstRedes.size(); i++) {
               menu.add(estado.oPerfilActivo.lstRedes.get(i).sNombre);
           }
       } catch (Exception ex) {
           vm.mLogExcepcion(this.getClass().getSimpleName(), "Menu Redes: " + ex.getMessage());
       }

       return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int iId = item.getItemId();

        if (iId == android.R.id.home) {
            // The home button opens the drawer from the start edge.
            dlCaja.openDrawer(GravityCompat.START);
        }else if (iId == R.id.itmAjustes){
            dAjustes = new FDAjustes();
            // The font size is handed to the dialog as a String, while onDialogPositiveClick later
            // compares getiLetra against the int value.
            dAjustes.setTemaLetra( estado.oUsuarioActivo.oCuenta.iTema, String.valueOf(estado.oUsuarioActivo.oCuenta.iLetra));
            dAjustes.show(getSupportFragmentManager(), estado.textoRecurso.sAjustes);
        }else{
            // Any other item is taken as a social network. The first network whose name equals the
            // title opens its link, so duplicate names always open the first one.
            for (int i = 0; i< estado.oPerfilActivo.lstRedes.size() ; i++){
                if ( estado.oPerfilActivo.lstRedes.get(i).sNombre.equals( item.getTitle())){
                    vm.mVerSitioWeb(this, estado.oPerfilActivo.lstRedes.get(i).sLink);
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int iId = item.getItemId();

        // Unchecking keeps no drawer item highlighted after it is chosen.
        item.setChecked(false);

        if (iId == R.id.nav_contenido_ubicacion){ //Ubicacion del comercio
            vm.mVerSitioWeb(this, estado.oPerfilActivo.oPerfil.sUbicacionGoogle);
        }else if (iId == R.id.nav_contenido_mi_cuenta){ //Cuenta
            if (vm.isUsuarioActivo()) {
                Intent intent = new Intent(this, Cuenta.class);
                startActivity(intent);
            } else {
                dLogin = new FDSesion();
                dLogin.show(getSupportFragmentManager(), estado.textoRecurso.sLogin);
            }
        }else if (iId == R.id.nav_contenido_acerca){ //Acerca de
            // Log opens only when iVerLog is exactly 7. Each About open below it adds one; for
            // example, five profile taps followed by two About opens reach 7, and the third About
            // choice opens Log.
            if (iVerLog == 7) {
                Intent intent = new Intent(this, Log.class);
                startActivity(intent);
            }else{
                iVerLog++;
                // The About dialog is created once and reused. It gets fresh profile and author
                // data each time.
                dAcerca = dAcerca==null?new FDAcerca():dAcerca;

                dAcerca.setInformacion(estado.oPerfilActivo.oPerfil.sNombre,
                        estado.oPerfilActivo.oPerfil.sDescripcion , estado.oPerfilActivo.oPerfil.sImagen,
                        estado.oPerfilActivo.oPerfil.sMiWeb, estado.oPerfilActivo.oPerfil.iTem, estado.oPerfilActivo.oPerfil.sCPrimario);
                dAcerca.setAutor(estado.oApp.iTAu, estado.oApp.sAutor, estado.oApp.sAutorDescripcion);
                dAcerca.show(getSupportFragmentManager(), estado.textoRecurso.sAcerca);
            }
        }else if (iId == R.id.nav_contenido_compartir){ //Compartir la aplicacion
            vm.mCompartir(this, estado.oApp.sLink);
        }else if (iId == R.id.nav_contenido_valorar){ //Valorar la aplicacion
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(estado.oApp.sLink));
            startActivity(intent);
        }else if (iId == R.id.nav_contenido_notificacion){ //Notificacion
            Intent intent = new Intent(this, Notificacion.class);
            startActivity(intent);
        }else if (iId == R.id.nav_contenido_juegos){ //Juegos
            Intent intent = new Intent(this, Juego.class);
            startActivity(intent);
        }else if (iId == R.id.nav_contenido_log){ //Log
            Intent intent = new Intent(this, Log.class);
            startActivity(intent);
        }else if (iId == R.id.nav_contenido_pedidos){ //Pedidos
            Intent intent = new Intent(this, Pedido.class);
            startActivity(intent);
        }else if (iId == R.id.nav_contenido_salir){ //Salir
            // The exit dialog is titled with the profile name. Only a positive answer finishes the
            // screen.
            dSalir = new FDConfirmar();
            dSalir.setsTitulo( estado.oPerfilActivo.oPerfil.sNombre);
            dSalir.setsMensaje(estado.textoRecurso.sSalirPregunta);
            dSalir.show(getSupportFragmentManager(), estado.textoRecurso.sSalir);
        }
        // The drawer is closed for every choice, including ones that start another activity.
        dlCaja.closeDrawers();
        return true;
    }

    @Override
    public void mBuscar() {
        super.mBuscar();
        // After the base search, the current text is applied to the tabs in the view model.
        vm.mBuscarEnPestana(estado.sBuscar);
        vm.isAdministrador();
        mLog("Salio");
    }

    @Override
    public void mMostrarBarraProgreso(boolean bBandera) {
        // While loading, the progress bar replaces the pager, buttons and filter panel. When
        // loading ends, each button returns under the same condition as in addComponentes.
        pbProgreso.setVisibility(bBandera? View.VISIBLE:View.GONE);
        vpPaginaContenedor.setVisibility(bBandera? View.GONE:View.VISIBLE);
        btnFlotante.setVisibility(bBandera? View.GONE:View.VISIBLE);
        btnFlotante2.setVisibility(bBandera || !estado.bHayContacto? View.GONE:View.VISIBLE);
        btnPedido.setVisibility(bBandera || !estado.bTipoVenta? View.GONE:View.VISIBLE);
        btnNuevo.setVisibility(bBandera || !vm.isAdministrador()? View.GONE:View.VISIBLE);
        pFiltro.setVisibility(bBandera? View.GONE:View.VISIBLE);
    }

    @Override
    public void mAjustes() {
        super.mAjustes();
        mActualizar();
        mLog("Salio");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Pages and the cart badge are refreshed on every resume, so changes made in other
        // screens, such as Carrito, show up here.
        mActualizarContenidos();
        vm.mActualizarCarrito(this);

        lblCantidaPedido.setText(String.valueOf(estado.oUsuarioActivo.oCarrito.lstPedidoDetalles.size()));
        lblCantidaPedido.setVisibility(estado.oUsuarioActivo.oCarrito.lstPedidoDetalles.isEmpty()?View.GONE:View.VISIBLE);

        // register registration complete and push notification receivers
        try {
            // The same receiver is registered for both actions. The single unregister in onPause
            // removes both registrations.
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));

            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("pushNotification"));

            // Shown notifications are cleared while this screen is in front.
            NotificationUtils.clearNotifications(getApplicationContext());
        }catch (Exception ex){
            mLogExcepcion(ex.getMessage());
        }

        oSesion.getoPedidoCarrito();

        mLog("Salio");
    }

    @Override
    protected void onPause() {
        // The receiver is unregistered before super.onPause, pairing each onResume registration
        // with one removal.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
        mLog("Salio");
    }

    @Override
    public boolean onKeyDown(int iKeyCode, KeyEvent keyEvent) {
        // Back always asks for confirmation, and only a positive answer in dSalir finishes the
        // screen. Only back is consumed; other keys keep their default handling.
        if (iKeyCode == KeyEvent.KEYCODE_BACK){
            // A new dialog is built on each back press, with an empty title, unlike the drawer's
            // exit item.
            dSalir = new FDConfirmar();
            dSalir.setsTitulo("");
            dSalir.setsMensaje(estado.textoRecurso.sSalirPregunta);
            dSalir.show(getSupportFragmentManager(), estado.textoRecurso.sSalir);
            return true;
        }
        return super.onKeyDown(iKeyCode, keyEvent);
    }

    private void mActualizarContenidos(){
        mLog("mActializarContenidos: Entro");

        // Hands each tab's current data to the page at the same index and redraws it. The footer
        // is then recomputed for the selected tab.
        for (int iPosicion = 0; iPosicion < estado.lstPestanas.size(); iPosicion++) {
            FPaginaContenido fPagina =  (FPaginaContenido) lstPaginas.get(iPosicion);
            fPagina.setoObjeto( estado.lstPestanas.get(iPosicion));
            fPagina.mActualizar();
        }
        // getSelectedTabPosition returns -1 when no tab is selected. mActualizaPagina then matches
        // no tab and the footer shows 0.
        mActualizaPagina(tlPestanas.getSelectedTabPosition());
        mLog("mActualizarContenidos: Salio");
    }

    /**
     * Counts active contents (iActivo == 1) across all sub-tabs of the tab at iPestana. For
     * example, sub-tabs with 3 and 2 contents, one of them inactive, give 4.
     */
    private void mActualizaPagina(int iPestana){
       mLog("mActualizaPagina: Entro");
       int iTotal = 0;

        for (int i = 0; i <= estado.lstPestanas.size()-1; i++) {
            ObjPestanaContenido oPestana = estado.lstPestanas.get(i);
            if (i == iPestana ){
                for (ObjSubPestana oSubPestana: oPestana.lstSubPestanas){
                    for ( ObjContenido oContenido: oSubPestana.lstContenidos){
                        if (oContenido.iActivo==1){
                            iTotal++;
                        }
                    }
                }
            }
        }
        mActualizaPie(iTotal);
       mLog("mActualizaPagina: Salio");
    }

    private void mActualizaPie(int iTotal){
        // Without search text the footer reads, for example, "4 / 20" against iTotalConenido. With
        // search text "pizza" it reads "pizza: (4 / 7)" against iTotalBusqueda.
        String sTexto = estado.sBuscar.isEmpty()? iTotal + " / " + estado.iTotalConenido :estado.sBuscar + ": (" + iTotal+ " / " +estado.iTotalBusqueda+ ")";
        lblPiePagina.setText(sTexto);
    }

    @Override
    public void mActualizar() {
        super.mActualizar();
        // Pages are refreshed before the filter panel, so both reflect the search the caller just
        // ran.
        mActualizarContenidos();

        pFiltro.mActualizar();

        mLog("Salio");
    }

    @Override
    public void mRefrescar() {
        super.mRefrescar();

        // Starts a new instance of this screen and then finishes this one. All state is rebuilt by
        // running onCreate again.
        Intent intent = new Intent(this, Contenido.class);
        startActivity(intent);
        finish();
    }

}
