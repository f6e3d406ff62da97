/*
 * Shows one content item's details in a paged view, with a footer banner for previous, next, buy
 * and send, an options menu, spoken reading of the details, a calendar event, screen sharing and
 * dialog results. onCreate runs mVerificarGiro, then mDatosIniciales, which reads the "parametro"
 * extra, builds VMDetalle and takes its state, then addComponentes, which wires the fragment,
 * toolbar, background and banner. Most members read the shared EDetalle state `estado` and its
 * active content, kept as `oObjeto`. Clicks go through onClick. Dialog confirmations come back
 * through onDialogPositiveClick, which matches each dialog by field identity or by fragment tag.
 */
package top.selvizo.ui._06_detalle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloCrearOpinion;
import top.selvizo.data.hilo.HiloGuardar;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjNotificacion;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MNotificacion;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.ui.App;
import top.selvizo.ui._06_carrito.Carrito;
import top.selvizo.ui._06_login.Login;
import top.selvizo.ui.dialogo.FDAgregar;
import top.selvizo.ui.dialogo.FDAjustesCatalago;
import top.selvizo.ui.dialogo.FDAjustesDetalle;
import top.selvizo.ui.dialogo.FDComentario;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.dialogo.FDEditor;
import top.selvizo.ui.dialogo.FDOpinion;
import top.selvizo.ui.dialogo.FDSesion;
import top.selvizo.ui.fragmento.PTutorial;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.ObjAudio;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.ObjPedidoActivo;

public class Detalle extends App {

    /**
     * Bundle key under which onSaveInstanceState stores iContenido and from which mVerificarGiro
     * reads it back.
     */
    private static final String ID_CONTENIDO = "idContenido";
    /**
     * Value of sComplemento2 that marks a type-19 detail as required in mValidarFormulario.
     */
    private static final String OBLIGATORIO = "1";
    private FDAjustesCatalago dAjustesCatalago;
    private FDAjustesDetalle dAjustesDetalle;
    private FDOpinion dOpinion;
    /**
     * Same object as estado.oContenidoActivo, captured in mDatosIniciales, so changes made through
     * either reference are seen by both.
     */
    private ObjContenidoActivo oObjeto;
    private EDetalle estado;
    private VMDetalle vm;
    private FLDetalle fContenidoDetalle;
    private PTutorial pTutorial;
    private FDAgregar dAgregar;
    private FDConfirmar dMensaje;
    /**
     * Id of the shown content. It comes from the "parametro" extra, is 0 when there are no extras,
     * and is saved across instance-state saves.
     */
    private int iContenido;
    /**
     * Starts at -1. mAjustes puts any non-negative value back to -1.
     */
    private int iIndice = -1;
    private PBannerRedes pBannerRedes;
    private FDSesion dLogin;
    /**
     * Both menu items are looked up in onCreateOptionsMenu, so they stay null until the menu is
     * built.
     */
    private MenuItem mtAudio;
    private MenuItem mtAcorde;
    /**
     * Created in mActualizar. onDialogPositiveClick recognises it by identity or by the sCarrito
     * tag.
     */
    private FDConfirmar dCarrito;
    private LinearLayout llContenido;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mVerificarGiro runs before the screen is built. Even when it relaunches and finishes
        // this instance, the rest of onCreate still runs here, because finish() does not return
        // early.
        super.onCreate(savedInstanceState);
        setiResImagenBoton(R.drawable.i_compartir);
        setiResImagenMenu(R.drawable.i_atras);
        mVerificarGiro(savedInstanceState);
        mDatosIniciales(this.getClass().getSimpleName());
        addComponentes();
    }

    /**
     * When the inherited bGiro flag is set, clears it and starts a fresh Detalle for the same
     * content, then finishes this one. With a saved bundle holding 42, the new intent carries
     * parametro=42. Without a bundle, iContenido is still its default 0, because mDatosIniciales
     * has not run yet.
     */
    private void mVerificarGiro(Bundle savedInstanceState) {
        if (bGiro) {
            bGiro = false;
            if (savedInstanceState!=null){
                iContenido =  savedInstanceState.getInt(ID_CONTENIDO);
            }
            Intent intent = new Intent(this, Detalle.class);
            intent.putExtra("parametro", iContenido);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void mDatosIniciales(String sValor) {
        super.mDatosIniciales(sValor);

        // Bundle.getInt returns 0 when the key is absent, so a missing id and missing extras both
        // lead to content id 0 in VMDetalle.
        iContenido = getIntent().getExtras() == null ? 0 :
                getIntent().getExtras().getInt("parametro");

        vm = new VMDetalle(this, iContenido);
        estado = vm.estado;
        oObjeto = estado.oContenidoActivo;

        // The theme has to be applied before setContentView so that the layout inflates with the
        // state's theme.
        setTheme(estado.iResTema);
        setContentView(R.layout.a_detalle);

        if(oObjeto.oContenido.iTCo == 1) {
            if (estado.oUsuarioActivo.oCarrito.oPedido == null) {
                // Any exception while reading the app or user ids from the nested state is logged
                // through mLogExcepcion instead of breaking startup.
                try {
                    ObjPedido oObjeto = new ObjPedido();
                    oObjeto.iApl = estado.oApp.iId;
                    oObjeto.iUsu = estado.oUsuarioActivo.oUsuario.iId;
                } catch (Exception e) {
                    mLogExcepcion(e.getMessage());
                }
            }
        }

        mLog("Salio");
    }

    @Override
    protected void addComponentes() {

        super.addComponentes();

        // The detail fragment gets the active content's detail list. It is added as the adapter's
        // only page in this method, titled with sContenido.
        fContenidoDetalle = new FLDetalle();
        fContenidoDetalle.setLstDetalles(estado.oContenidoActivo.lstDetalles);

        adaptaPagina.addFragment(fContenidoDetalle, estado.textoRecurso.sContenido);

        vpPaginaContenedor.setAdapter(adaptaPagina);
        // The floating button is hidden but still given this listener; onClick routes it to
        // mCompartir.
        btnFlotante.setVisibility(View.GONE);
        btnFlotante.setOnClickListener(this);
        llContenido = findViewById(R.id.llContenido);

        // ESTABLECE EL TÍTULO
        tbHerramientas.setTitle(oObjeto.oContenido.sNombre);
        setSupportActionBar(tbHerramientas);

        mTutorial();

        ImageView imaFondo = findViewById(R.id.imaFondo);
        // Uses the profile's sFondo as the image URL, falling back to sImagen when sFondo is
        // empty, and passes R.drawable.fondo_000 along to ImagenWeb.
        ImagenWeb.getInstance().mConErrorURL(
                estado.oPerfilActivo.oPerfil.sFondo.isEmpty() ?
                        estado.oPerfilActivo.oPerfil.sImagen :
                        estado.oPerfilActivo.oPerfil.sFondo,
                R.drawable.fondo_000, imaFondo);

        // The banner is built over the llPie footer. Its four labels report to onClick, which
        // compares the clicked view with these same getters.
        pBannerRedes = new PBannerRedes(findViewById(R.id.llPie), estado.oPerfilActivo, estado.oContenidoActivo);

        pBannerRedes.getLblAnterior().setOnClickListener(this);
        pBannerRedes.getLblComprar().setOnClickListener(this);
        pBannerRedes.getLblEnviar().setOnClickListener(this);
        pBannerRedes.getLblSiguiente().setOnClickListener(this);

        mLog("Salio");
    }

    /**
     * Creates a new PTutorial with argument 2 on every call, both at startup and from the help
     * menu item.
     */
    private void mTutorial() {
        pTutorial = new PTutorial(this, 2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Visibility is set by menu position, so the order of items in m_detalle decides which
        // item each index controls. Index 0 shows when the date or the hour is non-empty, index 1
        // follows bEditor, index 2 shows when the current user owns the content, and indexes 3, 6
        // and 8 depend on content types 1, 5 and 12. If any step throws, for example an index past
        // the menu size, the remaining changes are skipped and logged, and the menu is still
        // shown.
        getMenuInflater().inflate(R.menu.m_detalle, menu);

        try {
            mtAudio = menu.findItem(R.id.itmAudio);
            mtAcorde = menu.findItem(R.id.itmAcordes);
            menu.getItem(0).setVisible(!oObjeto.oContenido.sVigencia.isEmpty() || !oObjeto.oContenido.sHora.isEmpty());
            menu.getItem(1).setVisible(estado.bEditor);
            menu.getItem(2).setVisible(oObjeto.oContenido.iUsu == estado.oUsuarioActivo.oUsuario.iId);
            menu.getItem(3).setVisible(oObjeto.oContenido.iTCo == 1);
            menu.getItem(6).setVisible(oObjeto.oContenido.iTCo == 5);
            menu.getItem(8).setVisible(oObjeto.oContenido.iTCo == 12);
        } catch (Exception e) {
            mLogExcepcion("Menu detalle: " + e.getMessage());
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Dispatches on item id. Any id not matched by the branches below falls to the final else,
        // which stops external audio and closes the screen.
        int iId = item.getItemId();
        if (iId == R.id.itmCalendario) {
            mCalendario();
        } else if (iId == R.id.itmEditar) {
            new FDEditor().show(getSupportFragmentManager(), estado.textoRecurso.sEditor);
        } else if (iId == R.id.itmEditarLista) {
            // The view model starts the list editor and this screen closes, so coming back does
            // not return to the old detail.
            vm.mIrEdicion(this);
            finish();
        } else if (iId == R.id.itmCarrito) {
            startActivity(new Intent(this, Carrito.class));
        } else if (iId == R.id.itmCompartir) {
            mCompartir();
        } else if (iId == R.id.itmAudio) {
            mReproducirAudio();
        } else if (iId == R.id.itmAcordes) {
            // With a session, loads the user's existing opinion on this content and opens
            // FDAjustesDetalle with it. Without one, shows FDSesion tagged sLogin, whose
            // confirmation opens Login.
            if (vm.isUsuarioConSesion()) {

                ObjOpinion oOpinion = MOpinion.getInstance(this).mConsultarPorUsuarioContenido(
                        estado.oUsuarioActivo.oUsuario.iId,
                        oObjeto.oContenido.iId);

                dAjustesDetalle = new FDAjustesDetalle();
                dAjustesDetalle.setoObjeto(oOpinion);
                dAjustesDetalle.show(getSupportFragmentManager(), estado.textoRecurso.sAjustes);
            } else {
                dLogin = new FDSesion();
                dLogin.show(getSupportFragmentManager(), estado.textoRecurso.sLogin);
            }
        } else if (iId == R.id.itmOpinar) {
            if (vm.isUsuarioConSesion()) {
                // FDOpinion gets the user id, the content id and 0. If the dialog reports a
                // change, the positive click sends the result through HiloEnviarOpinion.
                dOpinion = new FDOpinion();
                dOpinion.mValores(
                        estado.oUsuarioActivo.oUsuario.iId,
                        oObjeto.oContenido.iId, 0);
                dOpinion.show(getSupportFragmentManager(), estado.textoRecurso.sOpinion);
            } else {
                dLogin = new FDSesion();
                dLogin.show(getSupportFragmentManager(), estado.textoRecurso.sLogin);
            }
        } else if (iId == R.id.itmDiseno) {
            // The catalog dialog edits the active ObjContenido directly, and a changed result is
            // sent from onDialogPositiveClick.
            dAjustesCatalago = new FDAjustesCatalago();
            dAjustesCatalago.setoObjeto(estado.oContenidoActivo.oContenido);
            dAjustesCatalago.show(getSupportFragmentManager(), estado.textoRecurso.sCatalago);
        } else if (iId == R.id.itmAyuda) {
            mTutorial();
        } else {
            try {
                // A failure to stop the audio is only logged, so the screen still closes.
                ObjAudio.getInstance(this,
                        estado.oUsuarioActivo.oCuenta.iAudio,
                        estado.oUsuarioActivo.oCuenta.iSonido).mStopAudioExterno();
            } catch (Exception ex) {
                Log.d(getClass().getSimpleName(), ex.toString());
            }
            finish();
        }

        return true;
    }

    /**
     * Turns sVigencia and sHora into an event start time and hands it to a calendar app with the
     * content's name and place.
     */
    private void mCalendario() {
        try {

            String sFecha = oObjeto.oContenido.sVigencia;
            String sHora = oObjeto.oContenido.sHora;

            // sVigencia needs at least eight characters in year, month, day order. They are
            // regrouped as yyyy-MM-dd, then joined to sHora as HH:mm with ":00.000". A shorter
            // string, an empty hour or an unparsable value throws, and the exception message is
            // shown through mMensajeExcepxion.
            sFecha = sFecha.substring(0, 4) + "-" + sFecha.substring(4, 6) + "-" + sFecha.substring(6, 8);
            String sFechaActual = sFecha + "T" + sHora + ":00.000";

            // SimpleDateFormat uses the device's default time zone here, so the milliseconds
            // passed as the begin time are local time.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            Date oFecha;
            oFecha = formatter.parse(sFechaActual);

            // Fecha en milisegundos
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, oObjeto.oContenido.sNombre)
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, oObjeto.oContenido.sLugar)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, oFecha.getTime());
            // Without an app that handles ACTION_INSERT on events, nothing is started and no
            // message is shown.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            mMensajeExcepxion(e.getMessage());
        }
    }

    /**
     * Builds one text from the visible details and passes it to the state's audio player for
     * speech.
     */
    private void mReproducirAudio() {
        try {

            StringBuilder sAudio = new StringBuilder();

            // Prefers the fragment's own list and falls back to the state's detail list only when
            // the fragment returns null.
            List<ObjDetalle> lstObjetos = (fContenidoDetalle.getLstObjetos() == null ?
                    estado.oContenidoActivo.lstDetalles : fContenidoDetalle.getLstObjetos());

            // Arma el texto a leer según el tipo de cada detalle
            for (ObjDetalle oDetalle: lstObjetos) {
                // Each detail type picks which fields are read and how they are joined. Types not
                // listed, such as 5, add nothing.
                switch (oDetalle.iTCD) {
                    case 0:
                    case 33:
                        sAudio.append(oDetalle.sNombre).append("\n").append(oDetalle.sDescripcion).append("\n");
                        if (!oDetalle.sComentario.isEmpty()) {
                            sAudio.append(oDetalle.sComentario).append("\n");
                        }
                        if (!oDetalle.sImagen.isEmpty()) {
                            sAudio.append(oDetalle.sImagen).append("\n");
                        }
                        if (!oDetalle.sValor.isEmpty()) {
                            sAudio.append(oDetalle.sValor).append("\n");
                        }
                        break;
                    case 4:
                    case 8:
                    case 12:
                    case 20:
                    case 21:
                    case 30:
                        // These types read only the name and the description, each on its own
                        // line.
                        sAudio.append(oDetalle.sNombre).append("\n").append(oDetalle.sDescripcion).append("\n");
                        break;
                    case 2:
                    case 3:
                    case 6:
                    case 10:
                        // These types read the name and the description on one line, separated by
                        // a space.
                        sAudio.append(oDetalle.sNombre).append(" ").append(oDetalle.sDescripcion).append("\n");
                        break;
                    case 7:
                    case 9:
                    case 14:
                    case 16:
                        // These types read the name, plus the description on its own line when it
                        // is non-empty.
                        sAudio.append(oDetalle.sNombre).append("\n");
                        if (!oDetalle.sDescripcion.isEmpty()) {
                            sAudio.append(oDetalle.sDescripcion).append("\n");
                        }
                        break;
                    case 13:
                        // Reads a time range built from the name, sDescripcion as start and
                        // sComentario as end. When sImagen is set, a second range from sImagen to
                        // sValor follows.
                        sAudio.append(oDetalle.sNombre).append(" de ").append(oDetalle.sDescripcion)
                                .append(" a ").append(oDetalle.sComentario).append(" horas.\n");
                        if (!oDetalle.sImagen.isEmpty()) {
                            sAudio.append(" y de ").append(oDetalle.sImagen)
                                    .append(" a ").append(oDetalle.sValor).append(" horas.\n");
                        }
                        break;
                    case 15:
                        sAudio.append(oDetalle.sNombre).append("\n").append(oDetalle.sDescripcion).append("\n");
                        if (!oDetalle.sComentario.isEmpty()) {
                            // A price such as "$150.00" becomes "150 pesos".
                            sAudio.append(oDetalle.sComentario.replace("$", "").replace(".00", ""))
                                    .append(" pesos\n");
                        }
                        break;
                    case 17:
                        sAudio.append(oDetalle.sNombre)
                                .append(" ")
                                .append(oDetalle.sDescripcion)
                                .append(" ")
                                .append(oDetalle.sComentario)
                                .append(" ")
                                .append(oDetalle.sImagen).append("\n");
                        break;
                    case 31:
                    case 32:
                        try {
                            // sNombre must hold another content's id; that content's name is read
                            // after " de ". If parsing fails, only this detail is skipped. If
                            // mConsultar returns null, the description, comment and " de " have
                            // already been appended when the exception is raised. Either way the
                            // message is shown and the loop goes on.
                            int iId = Integer.parseInt(oDetalle.sNombre);
                            MContenido oContenido = MContenido.getInstance(this);
                            ObjContenido oPadre = oContenido.mConsultar(iId);
                            sAudio.append(oDetalle.sDescripcion).append("\n");
                            sAudio.append(oDetalle.sComentario).append("\n");
                            sAudio.append(" de ");
                            sAudio.append(oPadre.sNombre).append("\n");
                            sAudio.append(oDetalle.sImagen).append("\n");
                        } catch (Exception e) {
                            mMensajeExcepxion(e.getMessage());
                        }
                        break;
                    case 23:
                        sAudio.append(oDetalle.sNombre).append("\n").append(oDetalle.sDescripcion).append("\n")
                                .append(oDetalle.sComentario).append("\n");
                        break;
                    case 26:
                        // Read only when the session's optional value equals this detail's sValor.
                        if (oSesion.getsOpcional().equals(oDetalle.sValor)) {
                            sAudio.append(oDetalle.sNombre).append("\n").append(oDetalle.sDescripcion).append("\n")
                                    .append(oDetalle.sComentario).append("\n");
                        }
                        break;
                    case 1:
                    case 11:
                        // The phone number is formatted through Formato.mTelefono. The email text
                        // follows its label with no space in between.
                        sAudio.append(oDetalle.sNombre).append(" telefono ").append(Formato.getInstance().mTelefono(oDetalle.sComentario)).append("\n");
                        if (!oDetalle.sImagen.isEmpty()) {
                            sAudio.append("Correo eléctronico").append(oDetalle.sImagen).append("\n");
                        }
                        break;
                    case 29:

                        sAudio.append(oDetalle.sNombre).append(".\n");
                        if (!oDetalle.sDescripcion.isEmpty()) {
                            sAudio.append(oDetalle.sDescripcion).append(".\n");
                        }

                        if (!oDetalle.sComentario.isEmpty()) {

                            // Blanks every other line of sComentario, starting with the first.
                            // "A\nB\nC\nD" appends empty, B, empty, D, each followed by a newline.
                            // StringTokenizer skips empty lines, so blank lines do not count
                            // toward the alternation.
                            StringTokenizer tokens = new StringTokenizer(oDetalle.sComentario, "\n");

                            boolean bConservar = false;
                            while (tokens.hasMoreTokens()) {
                                String sTexto = tokens.nextToken();
                                if (!bConservar) {
                                    sTexto = "";
                                }
                                sAudio.append(sTexto).append("\n");

                                bConservar = !bConservar;
                            }
                        }

                        if (!oDetalle.sImagen.isEmpty()) {
                            sAudio.append(oDetalle.sImagen).append("\n");
                        }
                        if (!oDetalle.sValor.isEmpty()) {
                            sAudio.append(oDetalle.sValor).append("\n");
                        }
                        break;
                    case 27:
                        try {
                            // sNombre must parse as an int, but the value is not used.
                            // sDescripcion holds the id of the content whose name is read.
                            Integer.parseInt(oDetalle.sNombre);
                            int iId = Integer.parseInt(oDetalle.sDescripcion);
                            MContenido oContenido = MContenido.getInstance(this);
                            ObjContenido oPadre = oContenido.mConsultar(iId);
                            sAudio.append(oPadre.sNombre).append("\n");
                        } catch (Exception e) {
                            mMensajeExcepxion(e.getMessage());
                        }
                        break;
                    case 18:
                        sAudio.append(oDetalle.sNombre).append("\n");
                        break;
                    case 22:
                        try {
                            // sNombre is split on '#'. The first token must be an int and is
                            // ignored, the second is the parent content id, and the third is a
                            // page name read without hyphens. "5#12#mi-pagina" reads content 12's
                            // name, then "mipagina". Fewer than three tokens throws, and only this
                            // detail is skipped.
                            StringTokenizer tokens = new StringTokenizer(oDetalle.sNombre, "#");
                            Integer.parseInt(tokens.nextToken());
                            int iIdPadre = Integer.parseInt(tokens.nextToken());
                            String sNombrePagina = tokens.nextToken();
                            MContenido oContenido = MContenido.getInstance(this);
                            ObjContenido oPadre = oContenido.mConsultar(iIdPadre);
                            sAudio.append(oPadre.sNombre).append("\n");
                            sAudio.append(sNombrePagina.replace("-", "")).append("\n");
                        } catch (Exception e) {
                            mMensajeExcepxion(e.getMessage());
                        }
                        break;
                    case 19:
                        // Read only when the shown content is of type 2.
                        if (oObjeto.oContenido.iTCo == 2) {
                            sAudio.append(oDetalle.sNombre).append("\n");
                        }
                        break;
                }
            }

            sAudio.append("\n");

            // Any exception that escapes the per-detail try blocks cancels playback and is shown
            // through mMensajeExcepxion.
            estado.oAudio.mReproducirTexto(sAudio.toString());
            mMensaje(estado.textoRecurso.sReproduciendoAudio);

        } catch (Exception e) {
            mMensajeExcepxion(e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {

        // super.onClick runs first for every view, then the banner labels and the floating button
        // are handled here.
        super.onClick(v);

        if (v == btnFlotante) {

            mCompartir();

        } else if (v == pBannerRedes.getLblComprar()) {

            // Buying needs a valid user and every required type-19 field answered. Otherwise a
            // message about required fields, or an FDConfirmar tagged sUsuarioNoLogueado, is
            // shown; confirming that dialog opens Login.
            if (vm.isUsuarioValido()) {
                if (mValidarFormulario()) {
                    dAgregar = new FDAgregar();
                    dAgregar.setoObjeto(estado.oContenidoActivo);
                    dAgregar.show(getSupportFragmentManager(), estado.textoRecurso.sAgregar);
                } else {
                    mMensaje("* " + estado.textoRecurso.sCamposRequeridos);
                }
            } else {
                dMensaje = new FDConfirmar();
                dMensaje.setsTitulo(estado.textoRecurso.sUsuarioError);
                dMensaje.setsMensaje(estado.textoRecurso.sUsuarioNoLogueado);
                dMensaje.show(getSupportFragmentManager(), estado.textoRecurso.sUsuarioNoLogueado);
            }

        } else if (v == pBannerRedes.getLblEnviar()) {

            // For content type 3, HiloGuardar starts only when the view model accepts the active
            // client. For all other types it always starts.
            if (oObjeto.oContenido.iTCo == 3) {
                if (vm.mValidarClienteActivo()) {
                    new HiloGuardar().execute();
                }
            } else {
                new HiloGuardar().execute();
            }

        } else if (v == pBannerRedes.getLblAnterior()) {

            // GUARDA LA OPINION AL SALIR
            new HiloCrearOpinion(this, estado.oUsuarioActivo.oUsuario.iId,
                    pBannerRedes.getoAnterior().iId,
                    estado.oApp.iId, estado.oPerfilActivo.oPerfil.iId).execute();

            vm.mIrActivity(this, Detalle.class, pBannerRedes.getoAnterior().iId);
            estado.oAnuncio.mMuestraPublicidad(this);
            finish();

        } else if (v == pBannerRedes.getLblSiguiente()) {

            // GUARDA LA OPINION AL SALIR
            new HiloCrearOpinion(this, estado.oUsuarioActivo.oUsuario.iId,
                    pBannerRedes.getoSiguiente().iId,
                    estado.oApp.iId, estado.oPerfilActivo.oPerfil.iId).execute();

            vm.mIrActivity(this, Detalle.class, pBannerRedes.getoSiguiente().iId);
            estado.oAnuncio.mMuestraPublicidad(this);
            finish();
        }
        mLog("Salio");
    }

    /**
     * Returns false at the first type-19 detail marked "1" in sComplemento2 whose sRespuesta is
     * empty, and true for an empty list. The fragment's list is used as-is, so it must not be null
     * here.
     */
    private boolean mValidarFormulario() {
        boolean bValido = true;
        List<ObjDetalle> lstObjetos = fContenidoDetalle.getLstObjetos();
        for (ObjDetalle oObjeto : lstObjetos){
            if (oObjeto.iTCD == 19 && oObjeto.sComplemento2.equals(OBLIGATORIO)) {
                if (oObjeto.sRespuesta.isEmpty()) {
                    bValido = false;
                    break;
                }
            }
        }
        return bValido;
    }

    /**
     * Puts a new ObjContenido into the shared active content, then rebuilds the fragment field
     * from that object's lstDetalles, refreshes the banner and title, and shows an ad.
     */
    private void mCargarContenido(ObjContenido oObjeto) {

        // ACTUALIZA LOS PARAMETROS
        estado.oContenidoActivo.oContenido = oObjeto;

        // CONSTRUYE EL LISTADO
        fContenidoDetalle = new FLDetalle();
        // this.oObjeto is the active content held in `estado`, so this list belongs to the same
        // object that was just updated.
        fContenidoDetalle.setLstDetalles(this.oObjeto.lstDetalles);

        // ACTUALIZA LA INFORMACION EN TODAS LAS VISTAS
        pBannerRedes.mActualizar();

        // ESTABLECE EL TÍTULO
        tbHerramientas.setTitle(estado.oContenidoActivo.oContenido.sNombre);

        // ACTUALIZA LA PUBLICIDAD
        estado.oAnuncio.mMuestraPublicidad(this);
    }

    @Override
    public void mGuardar() {
        // After the base save, a valid form produces a type-109 notification to the content's iPer
        // from the current user, named sFormulario and describing who filled which form. It is
        // stored through MNotificacion, then a confirmation is shown and the screen closes. An
        // invalid form shows the required-fields message and the screen stays open.
        super.mGuardar();
        if (mValidarFormulario()) {
            ObjNotificacion oObjeto = new ObjNotificacion();
            oObjeto.iPer = estado.oContenidoActivo.oContenido.iPer;
            oObjeto.iUsu = estado.oUsuarioActivo.oUsuario.iId;
            oObjeto.iTNo = 109;
            oObjeto.sNombre = estado.textoRecurso.sFormulario;
            oObjeto.sDescripcion = estado.oUsuarioActivo.oUsuario.sNombre +
                    " lleno formulario: " + estado.oContenidoActivo.oContenido.sNombre;
            MNotificacion.getInstance(this).mGuardar(oObjeto);

            mMensaje(estado.textoRecurso.sInformacionEnviada);
            finish();
        } else {
            mMensajeExcepxion(estado.textoRecurso.sCamposRequeridos);
        }
        mLog("Salio");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops external audio, with failures only logged, and finishes the screen.
        // The event is still passed to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                ObjAudio.getInstance(this,
                        estado.oUsuarioActivo.oCuenta.iAudio,
                        estado.oUsuarioActivo.oCuenta.iSonido).mStopAudioExterno();
            } catch (Exception ex) {
                Log.d(getClass().getSimpleName(), ex.toString());
            }
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void mBuscar() {
        super.mBuscar();
        mLog("Salio");
    }

    @Override
    public void mAbrir(String sURL) {
        // Opening a URL is left entirely to the view model's mAbrirCon.
        vm.mAbrirCon(this, sURL);
    }

    @Override
    public void mAjustes() {
        // After the base settings handling, iIndice goes back to -1 if it was set.
        super.mAjustes();
        if (iIndice >= 0) {
            iIndice = -1;
        }
        mLog("Salio");
    }

    /**
     * Captures llContenido as a bitmap and shares it, then asks the view model to check the share
     * achievement.
     */
    private void mCompartir() {
        try {

            View objeto = llContenido;
            // A white background keeps the captured bitmap from having transparent areas. The
            // finally block sets TRANSPARENT afterwards, whether sharing succeeded or not.
            objeto.setBackgroundColor(Color.WHITE);
            Bitmap oImagen = modelo.mConvertirBitmap(objeto);

            modelo.mCompartir(oImagen);

            // Only reached when converting and sharing did not throw.
            vm.mValidarLogroCompartir(this);
        } catch (Exception e) {
            mLogExcepcion(e.getMessage());
        } finally {
            llContenido.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {

        super.onDialogPositiveClick(dialog);

        // Branches are tested in order and the first match wins. Tag checks let a dialog match
        // even when the related field does not refer to it. A null field never equals the non-null
        // dialog, so its branch is skipped.
        if (dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sVer))
        {
            // The dialog tagged sVer is an FDConfirmar, and its value is the address handed to
            // mVerSitioWeb.
            FDConfirmar dConfirmar = (FDConfirmar) dialog;
            vm.mVerSitioWeb(this, dConfirmar.getsValor());
        } else if (dialog == dAgregar) {
            // A quantity of 0 or less adds nothing. Otherwise an existing cart order with a
            // non-zero id gets a new line through HiloAgregarPedidoDetalle. A missing order, or
            // one with id 0, leads to a new order through HiloCrearPedido.
            if (dAgregar.getfCantidad() > 0) {

                ObjPedido oObjeto = vm.mConsultarPedidoCarrito(this);

                if (oObjeto!=null && oObjeto.iId != 0){

                    ObjPedidoDetalle oDetalle = vm.mCrearPedidoDetalle(this,
                            dAgregar.getfCantidad(), fContenidoDetalle.getLstObjetos());
                    new HiloAgregarPedidoDetalle(this, oDetalle).execute();
                } else {

                    ObjPedidoActivo oDatos = vm.mCrearPedidoActivo(dAgregar.getfCantidad(),
                            fContenidoDetalle.getLstObjetos());
                    new HiloCrearPedido(this, oDatos).execute();
                }
            }
        } else if (dialog == dMensaje || estado.textoRecurso.sUsuarioNoLogueado.equals(dialog.getTag())) {
                startActivity(new Intent(this, Login.class));
                finish();
        } else if (dialog == dCarrito || estado.textoRecurso.sCarrito.equals(dialog.getTag())) {
            startActivity(new Intent(this, Carrito.class));
            finish();
        } else if (dialog == dOpinion) {
            // Each settings or opinion dialog sends its result only when it reports a change.
            if (dOpinion!=null && dOpinion.isActualizado()){
                new HiloEnviarOpinion(this, dOpinion.getoObjeto()).execute();
            }
        } else if (dialog == dAjustesDetalle) {
            if (dAjustesDetalle!=null && dAjustesDetalle.isActualizado()){
                new HiloEnviarOpinion(this, dAjustesDetalle.getoObjeto()).execute();
            }
        } else if (dialog == dAjustesCatalago) {
            if (dAjustesCatalago!=null && dAjustesCatalago.isActualizado()){
                new HiloEnviarOpinion(this, dAjustesCatalago.getoObjeto()).execute();
            }
        } else if (dialog == dLogin || dialog == getSupportFragmentManager().findFragmentByTag(
                estado.textoRecurso.sLogin)) {

            // Login opens with argument 1 and this screen closes.
            vm.mIrActivity(this, Login.class, 1);
            finish();

        } else if (dialog == getSupportFragmentManager().findFragmentByTag(
                estado.textoRecurso.sComentarios)) {

            // The dialog tagged sComentarios is an FDComentario, and its opinion is sent only when
            // it was changed.
            FDComentario dConfirmar = (FDComentario) dialog;
            if (dConfirmar!=null && dConfirmar.isActualizado()){
                new HiloEnviarOpinion(this, dConfirmar.getoOpinion()).execute();
            }
        }
        mLog("Salio");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLog("Salio");
    }

    @Override
    public void mActualizar() {
        // After the base update, asks whether to go to the cart. The dialog is tagged sCarrito,
        // and confirming it opens Carrito and closes this screen.
        super.mActualizar();

        dCarrito = new FDConfirmar();
        dCarrito.setsTitulo(estado.textoRecurso.sProductoAgregado);
        dCarrito.setsMensaje(estado.textoRecurso.sCarritoPregunta);
        dCarrito.show(getSupportFragmentManager(), estado.textoRecurso.sCarrito);
    }

    @Override
    public void mRefrescar() {
        super.mRefrescar();
        // Refreshes whichever FLDetalle the field currently holds, which mCargarContenido may have
        // replaced.
        fContenidoDetalle.mActualizar();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // mVerificarGiro reads this value back to relaunch the same content.
        savedInstanceState.putInt(ID_CONTENIDO, iContenido);
    }


}
