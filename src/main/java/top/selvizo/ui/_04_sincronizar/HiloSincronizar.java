package top.selvizo.ui._04_sincronizar;

import android.os.AsyncTask;
import android.util.Base64;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.modelo.ws.ObjWSAplicacionEditor;
import top.selvizo.data.modelo.ws.ObjWSPerfilContenido;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.modelo.ws.ObjWSUsuario;
import top.selvizo.data.modelo.ws.ObjWSUsuarioCuenta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MImagen;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.basedatos.MNotificacion;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.data.source.basedatos.MPedidoDetalle;
import top.selvizo.data.source.basedatos.MPlantilla;
import top.selvizo.data.source.basedatos.MPlantillaDetalle;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.basedatos.MTienda;
import top.selvizo.data.source.basedatos.MTipoJuego;
import top.selvizo.data.source.basedatos.MUsuario;
import top.selvizo.data.source.basedatos.MUsuarioContenido;
import top.selvizo.data.source.basedatos.MUsuarioGrupo;
import top.selvizo.data.source.basedatos.MUsuarioLogro;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.objeto.LogroActivo;

/**
 * Runs one sync pass off the UI thread and reports to Sincronizar. Progress goes out as (primary,
 * extra) pairs on a bar whose maximum is 30. Each step sets sMensaje before publishing, because
 * onProgressUpdate reads that field when it runs.
 */
public class HiloSincronizar extends AsyncTask<Void, Integer, Boolean> {
    private static final int LOGIN_CORRECTO = 1;
    private static final int LOGIN_ERROR = 2;
    private static final int LOGIN_EXCEPCION = 3;

    private final Sincronizar activity;
    private final SPreferencesApp sPre;
    private final MLog mLog;
    private final MPublicacion mPublicacion;
    private final MContenido mContenido;
    private final MDetalle mDetalle;
    private final MTipoJuego mTipoJuego;
    private final MCuenta mCuenta;
    private final MPedido mPedido;
    private final MPedidoDetalle mPedidoDetalle;
    private final MAvance mAvance;
    private final MOpinion mOpinion;
    private final MUsuarioLogro mLogro;
    private final MTienda mTienda;
    private final MUsuarioGrupo mUsuarioGrupo;
    private final MUsuarioContenido mUsuarioContenido;
    private final MNotificacion mNotificacion;
    private final MUsuario mUsuario;
    private final MPlantilla mPlantilla;
    private final MPlantillaDetalle mPlantillaDetalle;
    private final MImagen mImagen;

    private IAplicacionWS service;
    private String sMensaje = "";
    /**
     * Stays 0 until mPreLogin sets one of the three LOGIN_ constants. 0 matches no branch in
     * doInBackground.
     */
    private int iLogin = 0;
    /**
     * When true, onPostExecute starts a fresh pass instead of leaving this screen, so the next
     * pass reads the user just stored in preferences.
     */
    private boolean bSincronizar = false; //Si tiene registro malo lo prepara para iniciar de nuevo.
    private boolean bEditor = false;

    public HiloSincronizar(Sincronizar activity) {
        this.activity = activity;
        sPre = SPreferencesApp.getInstance(activity);
        mLog = MLog.getInstance(activity);
        mPublicacion = MPublicacion.getInstance(activity);
        mContenido = MContenido.getInstance(activity);
        mDetalle = MDetalle.getInstance(activity);
        mTipoJuego = MTipoJuego.getInstance(activity);
        mCuenta = MCuenta.getInstance(activity);
        mPedido = MPedido.getInstance(activity);
        mPedidoDetalle = MPedidoDetalle.getInstance(activity);
        mAvance = MAvance.getInstance(activity);
        mOpinion = MOpinion.getInstance(activity);
        mLogro = MUsuarioLogro.getInstance(activity);
        mTienda = MTienda.getInstance(activity);
        mUsuarioGrupo = MUsuarioGrupo.getInstance(activity);
        mUsuarioContenido = MUsuarioContenido.getInstance(activity);
        mNotificacion = MNotificacion.getInstance(activity);
        mUsuario = MUsuario.getInstance(activity);
        mPlantilla = MPlantilla.getInstance(activity);
        mPlantillaDetalle = MPlantillaDetalle.getInstance(activity);
        mImagen = MImagen.getInstance(activity);
    }

    @Override
    protected void onPreExecute() {
        activity.mMostrarBarraProgreso(true); //Mostrar la barra de progreso
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Each step catches its own exceptions, so this becomes true even when a step failed. It
        // stays false only when something throws outside those steps, such as creating the
        // service.
        boolean bResultado = false;
        try {
            service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);
            mActualizarContenido(); //Actualiza la tabla contenido
            //Desde aqui se hace algunas opciones dependiendo de si es usuario temporal o cliente
            if (SPreferencesApp.getInstance(activity).getObjUsuario().iId == 0) {  //Es un usuario temporal
                mPreRegistro();
                bSincronizar = sPre.getObjUsuario().iId != 0;
            } else { // Es un usuario registrado
                mPreLogin();
                if (iLogin == LOGIN_CORRECTO) {
                    mCrearCuenta(); //Nueva cuenta si no existe
                    mActualizarCuenta(); //Actualiza toda la cuenta
                    mActualizarEditor(); //Si es editor actualiza materiales
                } else if (iLogin == LOGIN_ERROR) { //login Incorrecto
                    // Rejected credentials fall back to a new temporary user, followed by a full
                    // re-run.
                    mPreRegistro();
                    bSincronizar = true;
                } else if (iLogin == LOGIN_EXCEPCION) { //error de conexion o internet
                    // A thrown or failed login call keeps the local data and moves on to the next screen
                    // without retrying.
                    bSincronizar = false;
                }
            }
            bResultado = true;
        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
        return bResultado;
    }

    /**
     * Replaces the catalogue tables with the server copy. Nothing is deleted unless both the body
     * and its content list are present, so a failed call leaves the old rows in place.
     */
    private void mActualizarContenido() {
        int iPerfilId = sPre.getObjPerfil().iId;
        int iUsuarioId = sPre.getObjUsuario().iId;
        String sPerfilId = mBase64(String.valueOf(iPerfilId));
        String sUsuarioId = mBase64(String.valueOf(iUsuarioId));

        Call<ObjWSPerfilContenido> call = service.getWSPerfilContenido(sPerfilId, sUsuarioId);
        try {
            sMensaje = activity.getResources().getString(R.string.actualizando); //Mostrando en la barra de abajo
            publishProgress(1, 0); //Mostrar en la barra de progreso
            Response<ObjWSPerfilContenido> response = call.execute();
            ObjWSPerfilContenido objWSPerfilContenido = response.body();
            if (objWSPerfilContenido != null) {
                if (objWSPerfilContenido.getLstContenidos() != null) {
                    // Only the content list is checked. The other lists are saved exactly as
                    // returned.
                    mPublicacion.mEliminarPerfil(iPerfilId); //Publicaciones son el catálogo de la app.
                    mPublicacion.mGuardar(objWSPerfilContenido.getLstPublicaciones());
                    sMensaje = activity.getResources().getString(R.string.publicaciones); //Mostrando en la barra de abajo
                    publishProgress(2, 0); //Mostrar en la barra de progreso
                    mContenido.mEliminarPerfil(0); // Eliminamos primero el contenido general
                    mContenido.mEliminarPerfil(iPerfilId); // Debe eliminar el property con columna perfil
                    mContenido.mGuardar(objWSPerfilContenido.getLstContenidos());
                    sMensaje = activity.getResources().getString(R.string.contenido); //Mostrando en la barra de abajo
                    publishProgress(3, 0); //Mostrar en la barra de progreso
                    // Same two-step clear as contenido: first the shared profile 0 rows, then this
                    // profile's rows.
                    mDetalle.mEliminarPerfil(0);
                    mDetalle.mEliminarPerfil(iPerfilId);
                    mDetalle.mGuardar(objWSPerfilContenido.getLstDetalles()); //detalle de los property (valores, etiquetas, etc.)
                    sMensaje = activity.getResources().getString(R.string.detalle); //Mostrando en la barra de abajo
                    publishProgress(4, 0); //Mostrar en la barra de progreso
                    //Esta tabla debe contener los últimos datos, ya que debe corresponder con el  perfil usuario. Podría varias para el mismo perfil segun el usuario
                    mTipoJuego.mEliminarTodo();
                    mTipoJuego.mGuardar(objWSPerfilContenido.getLstTipoJuegos());
                    sMensaje = activity.getResources().getString(R.string.actualizado); //Mostrando en la barra de abajo
                    publishProgress(5, 0); //Mostrar en la barra de progreso
                }
            }
        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
    }

    /*Si es usuario temporal*/
    private void mPreRegistro() {
        // The app id and version go out Base64-encoded, as every request in this class does.
        String sId = mBase64(activity.getResources().getString(R.string.id_app));
        String sVersion = mBase64(activity.getResources().getString(R.string.app_version));
        Call<ObjWSUsuario> objSoliUsuario = service.getWSUsuarioTemporal(sId, sVersion);
        try {
            sMensaje = activity.getResources().getString(R.string.sincronizando);
            publishProgress(10, 0); //Mostrar en la barra de progreso
            Response<ObjWSUsuario> objResUsuario = objSoliUsuario.execute();
            ObjWSUsuario objWSUsuario = objResUsuario.body();
            // Only a body carrying a user replaces the stored one, stamped with the current date
            // as AAAAMMDD.
            if (objWSUsuario != null) {
                if (objWSUsuario.getoUsuario() != null) {
                    /*Fecha de modificación*/
                    String sModificado = mFechaActual();
                    //Guardamos la cuenta con su configuracion inicial
                    sPre.setObjUsuario(objWSUsuario.getoUsuario(), sModificado);
                }
            }
        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
    }

    /*Si es usuario suscriptor*/
    private void mPreLogin() {
        ObjUsuario objUsuario = sPre.getObjUsuario();
        String sUsuario = mBase64(objUsuario.sUsuario);
        String sClave = mBase64(objUsuario.sClave);
        String sId = mBase64(activity.getResources().getString(R.string.id_app));
        String sVersion = mBase64(activity.getResources().getString(R.string.app_version));
        Call<ObjWSUsuario> objSoliUsuario = service.getWSUsuarioLogin(sUsuario, sClave, sId, sVersion);
        try {
            sMensaje = activity.getResources().getString(R.string.login);
            publishProgress(11, 0); //Mostrar en la barra de progreso
            Response<ObjWSUsuario> objResUsuario = objSoliUsuario.execute();
            ObjWSUsuario objWSUsuario = objResUsuario.body();
            if (objWSUsuario != null) {
                if (objWSUsuario.getiEstado() == 1) {
                    sMensaje = objWSUsuario.getsMensaje();
                    if (!objWSUsuario.getoUsuario().sUsuario.isEmpty()) {
                        //Actualizar al nuevo usuario de objUsuario
                        /*Fecha de modificación*/
                        String sModificado = mFechaActual();
                        //Guardar ObjUsuario
                        sPre.setObjUsuario(objWSUsuario.getoUsuario(), sModificado);
                        iLogin = LOGIN_CORRECTO;
                    } else {
                        iLogin = LOGIN_ERROR;
                    }
                } else {
                    iLogin = LOGIN_ERROR;
                }
            } else {
                iLogin = objResUsuario.isSuccessful() ? LOGIN_ERROR : LOGIN_EXCEPCION;
            }
        } catch (Exception ex) {
            iLogin = LOGIN_EXCEPCION;
            sMensaje = ex.getMessage();
        }
    }

    /**
     * Asks the server to create the account for this user and profile. A status other than 1 only
     * stores the server message, and the pass carries on to mActualizarCuenta either way.
     */
    private void mCrearCuenta() {
        ObjUsuario objUsuario = SPreferencesApp.getInstance(activity).getObjUsuario();
        ObjPerfil objPerfil = SPreferencesApp.getInstance(activity).getObjPerfil();
        String sUsuarioId = mBase64(objUsuario.iId);
        String sPerfilId = mBase64(objPerfil.iId);
        String sVersion = mBase64(activity.getResources().getString(R.string.app_version));

        Call<ObjWSRespuesta> objSoliRespuesta = service.getWSInsertarCuenta(sUsuarioId, sPerfilId, sVersion);
        try {
            Response<ObjWSRespuesta> objResRespuesta = objSoliRespuesta.execute();
            ObjWSRespuesta objWSRespuesta = objResRespuesta.body();
            if (objWSRespuesta != null) {
                if (objWSRespuesta.getiEstado() == 1) {  //cuenta creada
                    sMensaje = activity.getResources().getString(R.string.creando_cuenta);
                    //Mostrar en la barra de progreso
                    publishProgress(20, 0);
                } else {
                    sMensaje = objWSRespuesta.getsMensaje();
                }
            }
        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
    }

    /**
     * Replaces every account table for the current profile with the server copy. The bar always
     * ends at 30 here, even when the call failed or returned no accounts.
     */
    private void mActualizarCuenta() {
        ObjUsuario objUsuario = sPre.getObjUsuario();
        ObjPerfil objPerfil = sPre.getObjPerfil();
        int iPerfilId = objPerfil.iId;
        String sUsuarioId = mBase64(objUsuario.iId);
        String sPerfilId = mBase64(objPerfil.iId);
        String sVersion = mBase64(activity.getResources().getString(R.string.app_version));
        Call<ObjWSUsuarioCuenta> call;

        // iTUs 2 picks the editor endpoint. The same check further down also replaces the stored
        // client users.
        if (objUsuario.iTUs == 2) { // Si es un usuario administrador o editor
            call = service.getWSUsuarioCuentaEditor(sUsuarioId, sPerfilId, sVersion);
        } else {
            call = service.getWSUsuarioCuenta(sUsuarioId, sPerfilId, sVersion);
        }
        try {
            sMensaje = activity.getResources().getString(R.string.actualizando);
            //Mostrar en la barra de progreso
            publishProgress(20, 1);

            Response<ObjWSUsuarioCuenta> response = call.execute();
            ObjWSUsuarioCuenta objWSUsuarioCuenta = response.body();
            if (objWSUsuarioCuenta != null) {
                // Only the account list is checked. Every other list is saved exactly as returned.
                if (objWSUsuarioCuenta.getLstCuentas() != null) {
                    mCuenta.mEliminarPerfil(iPerfilId);
                    mCuenta.mGuardar(objWSUsuarioCuenta.getLstCuentas());
                    sMensaje = activity.getResources().getString(R.string.cuenta_usuario);
                    //Mostrar en la barra de progreso
                    publishProgress(20, 2);

                    mPedido.mEliminarPerfil(iPerfilId);
                    mPedido.mGuardar(objWSUsuarioCuenta.getLstPedidos());
                    sMensaje = activity.getResources().getString(R.string.pedidos);
                    //Mostrar en la barra de progreso
                    publishProgress(20, 3);

                    mPedidoDetalle.mEliminarPerfil(iPerfilId);
                    mPedidoDetalle.mGuardar(objWSUsuarioCuenta.getLstPedidoDetalles());
                    sMensaje = activity.getResources().getString(R.string.detalle);
                    //Mostrar en la barra de progreso
                    publishProgress(20, 4);

                    mUsuarioGrupo.mEliminarPerfil(iPerfilId);
                    mUsuarioGrupo.mGuardar(objWSUsuarioCuenta.getLstUsuarioGrupos());
                    sMensaje = activity.getResources().getString(R.string.grupo);
                    //Mostrar en la barra de progreso
                    publishProgress(20, 5);

                    mUsuarioContenido.mEliminarUsuario(objUsuario.iId);
                    mUsuarioContenido.mGuardar(objWSUsuarioCuenta.getLstUsuarioContenidos());
                    sMensaje = activity.getResources().getString(R.string.contenido);
                    //Mostrar en la barra de progreso
                    publishProgress(20, 5);

                    mAvance.mEliminarPerfil(iPerfilId);
                    mAvance.mGuardar(objWSUsuarioCuenta.getLstAvances());
                    sMensaje = activity.getResources().getString(R.string.avances);
                    //Mostrar en la barra de progreso
                    publishProgress(25, 1);

                    mOpinion.mEliminarPerfil(iPerfilId);
                    mOpinion.mGuardar(objWSUsuarioCuenta.getLstOpiniones());
                    sMensaje = activity.getResources().getString(R.string.opiniones);
                    //Mostrar en la barra de progreso
                    publishProgress(25, 2);

                    mLogro.mEliminarPerfil(iPerfilId);
                    mLogro.mGuardar(objWSUsuarioCuenta.getLstLogros());
                    sMensaje = activity.getResources().getString(R.string.logros);
                    //Mostrar en la barra de progreso
                    publishProgress(25, 3);

                    mTienda.mEliminarPerfil(iPerfilId);
                    mTienda.mGuardar(objWSUsuarioCuenta.getLstTiendas());
                    sMensaje = activity.getResources().getString(R.string.compras);
                    //Mostrar en la barra de progreso
                    publishProgress(25, 4);

                    mNotificacion.mEliminarPerfil(iPerfilId);
                    mNotificacion.mGuardar(objWSUsuarioCuenta.getLstNotificaciones());

                    sMensaje = activity.getResources().getString(R.string.bienvenido);
                    //Mostrar en la barra de progreso
                    publishProgress(29, 0);
                    if (objUsuario.iTUs == 2) { // Si es un usuario Administrador o Editor
                        mUsuario.mEliminarPerfil(iPerfilId, objUsuario.iId);
                        mUsuario.mGuardar(objWSUsuarioCuenta.getLstUsuarioClientes());
                        publishProgress(29, 1);
                    }
                }
            }
        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
        //Mostrar en la barra de progreso
        publishProgress(30, 0);
    }

    /**
     * Runs only for iTUs 2. It replaces templates, template details and images for the whole app,
     * not per profile. Progress drops back to 10 because this runs after mActualizarCuenta has
     * already reached 30.
     */
    private void mActualizarEditor() {
        ObjUsuario objusuario = sPre.getObjUsuario();
        if (objusuario.iTUs == 2) { // Si es un usuario Administrador o Editor
            String sAplicacionId = mBase64(sPre.getObjApp().iId);
            Call<ObjWSAplicacionEditor> call = service.getWSAplicacionEditor(sAplicacionId);
            try {
                sMensaje = activity.getResources().getString(R.string.actualizando);
                publishProgress(10, 0); //Mostrar en la barra de progreso
                Response<ObjWSAplicacionEditor> response = call.execute();
                ObjWSAplicacionEditor objWSAplicacionEditor = response.body();
                if (objWSAplicacionEditor != null) {
                    if (objWSAplicacionEditor.getLstPlantillas() != null) {
                        // Whole tables are wiped, but only when the template list came back.
                        // Details and images are saved as returned.
                        mPlantilla.mEliminarTodo();
                        mPlantilla.mGuardar(objWSAplicacionEditor.getLstPlantillas());
                        sMensaje = activity.getResources().getString(R.string.optener_plantilla);
                        publishProgress(20, 0); //Mostrar en la barra de progreso

                        mPlantillaDetalle.mEliminarTodo();
                        mPlantillaDetalle.mGuardar(objWSAplicacionEditor.getLstPlantillaDetalles());
                        publishProgress(20, 5); //Mostrar en la barra de progreso

                        mImagen.mEliminarTodo();
                        mImagen.mGuardar(objWSAplicacionEditor.getLstImagenes());
                        publishProgress(20, 8); //Mostrar en la barra de progreso

                    }
                }
            } catch (Exception ex) {
                sMensaje = ex.getMessage();
            }
            publishProgress(30, 0);
        }
    }

    /*Funciones para convertir e informacion para enviar y guardar en la base de datos*/
    public String mFechaActual() {
        /*Fecha con formato AAAAMMDD, p. ej. 20210710 */
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. Month and day are left-padded to two digits,
        // so month index 2 gives "03" and day 5 gives "05".
        String sAnual = String.valueOf(c.get(Calendar.YEAR));
        String sMes = String.valueOf(c.get(Calendar.MONTH) + 1);
        if (sMes.length() == 1) {
            sMes = "0" + sMes;
        }
        String sDia = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        if (sDia.length() == 1) {
            sDia = "0" + sDia;
        }
        return sAnual + sMes + sDia;
    }

    /**
     * Formats the int in decimal first, so 12 is sent as the Base64 of "12", which is "MTI=".
     */
    public String mBase64(int iTexto) {
        return mBase64(String.valueOf(iTexto));
    }

    /**
     * Returns null after logging if encoding throws, and callers pass the result straight into the
     * request. The text is converted to bytes with the platform default charset.
     */
    public String mBase64(String sTexto) {
        String sCodigo = null;
        try {
            sCodigo = Base64.encodeToString(sTexto.getBytes(), Base64.DEFAULT);
            // Base64.DEFAULT ends the output with a newline and wraps long output every 76
            // characters. Stripping the newlines keeps the value on one line.
            sCodigo = sCodigo.replace("\n", "");
        } catch (Exception ex) {
            mLog.mLogExcepcion(getClass().getSimpleName(), "mBase64: " + sTexto + " = " + ex.getMessage());
        }
        return sCodigo;
    }

    /*Muestra el avance en la actividad*/
    @Override
    protected void onProgressUpdate(Integer... integers) {
        // sMensaje is read now, on the UI thread, so the text shown can be newer than the step
        // that published these values.
        activity.mMostrarAvance(integers, sMensaje);
    }

    @Override
    protected void onPostExecute(Boolean booleano) {
        activity.mMostrarBarraProgreso(false); //Cerrar la barra de progreso
        // The error text appears only when doInBackground returned false. Failures handled inside
        // the steps still end here with true.
        if (!booleano) {
            activity.mMensaje(sMensaje);
        }
        if (bSincronizar) {
            // An AsyncTask instance can be executed only once, so a re-run needs a new object.
            new HiloSincronizar(activity).execute();
        } else {
            activity.mAjustes();
            /*Lanza validado para las sesión */
            LogroActivo.getInstance(activity).mValidarLogroSesion(); //Proceso de validacion de los logros.
        }
    }
}
