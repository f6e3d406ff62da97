/*
 * Builds and holds one play session. mCargarJuegoActivo picks a game type and an objective, either
 * from the next adventure step or at random for a free game. It then derives rewards, turns, time
 * and obstacles, the answer options, the statements used as clues, a fill-in-the-blank sentence
 * and the piece image paths, and saves the game in preferences. The caller must set oJuego, and as
 * needed oCuenta, iPer, lstJuegos, lstPiezas and lstAvances, before the call; they are read here
 * but never created. Later steps read fields written by earlier ones, so the call order inside
 * mCargarJuegoActivo matters.
 */
package top.selvizo.ui.objeto;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.StringTokenizer;

import top.selvizo.data.modelo.obj.ObjJuego;
import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjCuenta;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjTipoJuego;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MTipoJuego;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.ObjConstante;

public class ObjJuegoActivo {
    private static final String AFIRMACION_DEFAUT = "Mi nombre es ?";
    /**
     * Maximum random draws in mConsultarAzarObjetivo before it settles for the last content drawn.
     */
    private final int iIntentos = 7;
    /**
     * Turn count used as "no limit" on level 0 of most game types.
     */
    private static final int INFINITO = 9999;
    private static final int TIEMPO = 30;
    public MContenido mContenido;

    public ObjCuenta oCuenta;
    public ObjDetalle oAventura;
    public ObjTipoJuego oTipoJuego;
    public ObjJuego oJuego;
    public ObjContenido oObjetivo;
    public ArrayList<ObjContenido> lstObjetivos =  new ArrayList<>();
    public ArrayList<ObjContenido> lstOpciones = new ArrayList<>();
    public ArrayList<String> lstPreguntas = new ArrayList<>();
    public ArrayList<String> lstAfirmaciones = new ArrayList<>();
    public  ArrayList<String> lstPartesObjetivo = new ArrayList<>();
    /**
     * Shuffled piece entries built for types 12 and 14; it stays empty for other types.
     */
    public  ArrayList<ObjContenido> lstOpcionesPartes = new ArrayList<>();
    /**
     * Profile id passed to the option and objective queries and copied to oJuego.iPerfil.
     */
    public int iPer;
    /**
     * Game contents the adventure path draws from. Entry 0 is never drawn there, and an id of 0 in
     * entry 0 changes where mConsultarAzarObjetivo takes objectives from.
     */
    public ArrayList<ObjContenido> lstJuegos = new ArrayList<>();
    public ArrayList<ObjContenido> lstPiezas = new ArrayList<>();
    public ArrayList<ObjAvance> lstAvances = new ArrayList<>();
    public boolean bAventura;
    public boolean bNuevo;
    public boolean bVictoria;
    public Bitmap bitmapObjetivo;


    public void mCargarJuegoActivo(Context context, int iIdTipo) {
        mContenido = MContenido.getInstance(context);
        MTipoJuego mTipo = MTipoJuego.getInstance(context);
        MDetalle mDetalle = MDetalle.getInstance(context);

        ObjTipoJuego oTipoLocal;

        /*Si es aventura*/
        if((oTipoLocal = mTipo.mConsultarPorId(iIdTipo)).iId == 0) {
            bAventura = true;
            oAventura = mDetalle.mConsultarPorIdAventura(oCuenta.iAventura + 1);
            oJuego.iCapitulo = oAventura.iPCo;
            oJuego.iAventura = oAventura.iPCD;
            // Level and objective id are stored as text in the step and parsed here; text that is
            // not numeric throws NumberFormatException.
            oJuego.iNivel = Integer.parseInt(oAventura.sComplemento2);
            oJuego.iObjetivo = Integer.parseInt(oAventura.sValor);
            oObjetivo = mContenido.mConsultarPorId(oJuego.iObjetivo);
            // Below level 7 only the first half of lstJuegos is eligible. With 10 games at level
            // 3, iLimite is 5 and the draw gives 0 to 4. A draw of 0 is bumped to 1, so games 1 to
            // 4 can be chosen.
            int iLimite = oJuego.iNivel < 7 ? (lstJuegos.size() / 2) : lstJuegos.size();
            int iIndiceJuego =  Math.min((int)(Math.random() * iLimite), iLimite - 1);
            iIndiceJuego =  iIndiceJuego == 0 ? 1 : iIndiceJuego;
            // This local shadows the oJuego field for the rest of the block; it is the drawn game
            // content, not the session.
            ObjContenido oJuego = lstJuegos.get(iIndiceJuego);

            ObjDetalle oDetalle = mDetalle.mConsultarPorContenido(oJuego.iId).get(0);
            // The first detail of the drawn game names the actual game type through iComplemento1,
            // and that type replaces the looked-up one.
            oTipoLocal = mTipo.mConsultarPorId(oDetalle.iComplemento1);
        } else {
            bAventura = false;
            // iTipo must be set before the draw, because isObjetoValido reads it.
            oJuego.iTipo = oTipoLocal.iId;
            oObjetivo = mConsultarAzarObjetivo(context, oTipoLocal.iId);
            oJuego.iNivel = SPreferencesApp.getInstance(context).getObjAjuste().iJuegoNivel;
            oJuego.iObjetivo = oObjetivo.iId;
            oJuego.sObjetivo = String.valueOf(oObjetivo.iId);
            // The type's question gets the objective's name in place of every [?] marker.
            oJuego.sDescripcion = oTipoLocal.sPregunta.replace("[?]",  oObjetivo.sNombre);
        }

        oJuego.iPerfil = iPer;
        // oTipoJuego must be set before getiDificultad and getiOpciones, which read it together
        // with oJuego.iNivel.
        oTipoJuego = oTipoLocal;
        oJuego.iTipo = oTipoLocal.iId;
        oJuego.iDesbloquear = oTipoLocal.iTDe;
        oJuego.iDificultad = getiDificultad();
        oJuego.iOpciones = getiOpciones();

        // Order matters here: mCalcularCantidad reads iOpciones, mCargarAfirmaciones reads
        // lstOpciones for type 5, and mCargarPartesImagen replaces lstOpciones for types 12 and
        // 14.
        mCalcularCantidad(context);
        mCargarOpciones();
        mCargarAfirmaciones(context);
        mCargarPartesImagen();

        // Persists the fully built game, so readers of the preference see every value derived
        // above.
        SPreferencesApp.getInstance(context).setObjJuego(oJuego);
    }

    /**
     * Sets rewards that grow with level, then turns, time and obstacles by type and level. Levels
     * that match no case keep the defaults of 1 turn, 45 seconds and no obstacles. At level 3 the
     * rewards are 15 points, 6 coins and 3 energy.
     */
    private void mCalcularCantidad(Context context) {
        oJuego.iPuntos = 5 * oJuego.iNivel;
        oJuego.iMoneda = 2 * oJuego.iNivel;
        oJuego.iEnergia = 1 * oJuego.iNivel;
        oJuego.iTurnos = 1;
        oJuego.iTiempo = 45;
        oJuego.iObstaculos = 0;
        
        switch (oTipoJuego.iId) {
            case 14:
                switch (oJuego.iNivel) {
                    case 0:
                        oJuego.iTurnos = INFINITO;
                        break;
                    case 1:
                        oJuego.iTurnos = oJuego.iOpciones * 2;
                        break;
                    case 2:
                        oJuego.iTurnos =  oJuego.iOpciones;
                        break;
                    case 3:
                        // Integer division: 8 options give (8 + 2) / 2 = 5 turns, and 7 options
                        // give 4.
                        oJuego.iTurnos = (oJuego.iOpciones + 2);
                        oJuego.iTurnos /= 2;
                        oJuego.iTiempo = 30;
                        oJuego.iObstaculos = 1;
                        break;
                    case 4:
                        // Integer division: 7 options give 3 turns.
                        oJuego.iTurnos =  oJuego.iOpciones / 2;
                        oJuego.iTiempo = 15;
                        oJuego.iObstaculos = 1;
                        break;
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
            case 9:
            case 10:
                switch (oJuego.iNivel) {
                    case 0:
                        oJuego.iTurnos =  INFINITO;
                        break;
                    case 1:
                        // Two turns; level 2 has no case and keeps the single default turn.
                        oJuego.iTurnos =  1 * 2;
                        break;
                    case 3:
                        oJuego.iTiempo = 30;
                        oJuego.iObstaculos = 1;
                        break;
                    case 4:
                        oJuego.iTiempo = 15;
                        oJuego.iObstaculos = 2;
                        break;
                }
                break;

            case 5:
                switch (oJuego.iNivel) {
                    case 0:
                        oJuego.iTurnos =  1;
                        break;
                    case 1:
                        oJuego.iTurnos =  1;
                        break;
                    case 2:
                        oJuego.iTiempo = 30;
                        break;
                    case 3:
                        oJuego.iTiempo = 15;
                        oJuego.iObstaculos = 1;
                        break;
                    case 4:
                        oJuego.iTiempo = 10;
                        oJuego.iObstaculos = 2;
                        break;
                }
                break;

            case 8:
                switch (oJuego.iNivel) {
                    case 0:
                        oJuego.iTurnos =  INFINITO;
                        oJuego.iObstaculos = 2;
                        break;
                    case 1:
                        oJuego.iTurnos =  1 * 2;
                        oJuego.iObstaculos = 4;
                        break;

                    case 2:
                        oJuego.iObstaculos = 6;
                        break;
                    case 3:
                        oJuego.iTiempo = 30;
                        oJuego.iObstaculos = 8;
                        break;

                    case 4:
                        oJuego.iTiempo = 15;
                        oJuego.iObstaculos = 10;
                        break;
                }
                break;

            case 12:
                switch (oJuego.iNivel) {
                    case 0:
                        oJuego.iTurnos = INFINITO;
                        break;
                    case 1:
                        oJuego.iTurnos = oJuego.iOpciones + 2;
                        break;
                    case 2:
                        oJuego.iTurnos = oJuego.iOpciones;
                        break;
                    case 3:
                        oJuego.iTurnos = oJuego.iOpciones;
                        oJuego.iTiempo = 30;
                        oJuego.iObstaculos =  1;
                        break;
                    case 4:
                        oJuego.iTurnos = oJuego.iOpciones;
                        oJuego.iTiempo = 15;
                        oJuego.iObstaculos =  2;
                        break;
                }
                break;
        }

        //Obstaculos en funcion de los detalles
        if(oTipoJuego.iId == 8) {
            MDetalle mDetalle = MDetalle.getInstance(context);
            ArrayList<ObjDetalle> mlsDetalle = mDetalle.mConsultarPorContenidoTipo(oObjetivo.iId, 34);
            oJuego.iObstaculos = mlsDetalle.size();
        }
    }

    /**
     * The objective goes in at a random index, the last included, then the last entry is dropped.
     * The list keeps the size the query returned, and the objective stays in it.
     */
    public void mCargarOpciones()  {
        lstOpciones = mContenido.mConsultarAzarOpciones(iPer, oJuego.iOpciones, oObjetivo.iId);
        int iPosicion = Math.min((int)(Math.random() * lstOpciones.size()),lstOpciones.size() -  1);
        lstOpciones.add(iPosicion, oObjetivo);
        lstOpciones.remove(lstOpciones.size()-1);
    }

    /**
     * Type 5 compares two contents, so its statements mix the first two options; every other type
     * uses only the objective's statements. The blank sentence is drawn from whichever list
     * results.
     */
    public void mCargarAfirmaciones(Context context){
        if(oTipoJuego.iId == 5) {
            lstAfirmaciones = mCrearAfirmaciones(context,lstOpciones);
        }else {
            lstAfirmaciones = mObtenerAfirmaciones(context, oObjetivo);
        }

        mCrearAcompletar(lstAfirmaciones);
    }
    /**
     * Interleaves the statements of the first two contents and stops at the shorter list: sizes 3
     * and 5 give A0, B0, A1, B1, A2, B2. The list passed in needs at least two contents. The local
     * lstOpciones is a list of strings, separate from the field of the same name.
     */
    private ArrayList<String> mCrearAfirmaciones(Context context, ArrayList<ObjContenido> lstOcontenido) {
        ArrayList<String> lstOpciones = new ArrayList<>();
        ArrayList<String> lstAfir1 = mObtenerAfirmaciones(context, lstOcontenido.get(0));
        ArrayList<String> lstAfir2 = mObtenerAfirmaciones(context,lstOcontenido.get(1));

        try {
            int iMin = Math.min(lstAfir1.size(), lstAfir2.size());
            for (int i = 0; i < iMin; i++) {
                lstOpciones.add(lstAfir1.get(i));
                lstOpciones.add(lstAfir2.get(i));
            }
        } catch (Exception e) {}
        return lstOpciones;
    }

    /**
     * Collects statements from the content's details by detail type. Types 6, 34 and 3 add their
     * non-empty name and description, types 0 and 4 split the description into sentences, and
     * other types add nothing.
     */
    public ArrayList<String> mObtenerAfirmaciones(Context context, ObjContenido oContenido) {
        ArrayList<String> lstAfirmaciones = new ArrayList<>();
        MDetalle mDetalle = MDetalle.getInstance(context);
        ArrayList<ObjDetalle> lstDetalles = mDetalle.mConsultarPorContenido(oContenido.iId);

        for(ObjDetalle oDetalle : lstDetalles) {
            switch (oDetalle.iTCD) {
                case 6:
                case 34:
                case 3:
                    if(!oDetalle.sNombre.isEmpty()) {
                        lstAfirmaciones.add(oDetalle.sNombre);
                    }
                    if(!oDetalle.sDescripcion.isEmpty()) {
                        lstAfirmaciones.add(oDetalle.sDescripcion);
                    }
                    break;
                case 0:
                case 4:
                    // StringTokenizer drops empty pieces but keeps spaces: "Es rojo. Vive en el
                    // mar." yields "Es rojo" and " Vive en el mar".
                    StringTokenizer oFrases = new StringTokenizer(oDetalle.sDescripcion ,".");
                    while(oFrases.hasMoreTokens()) {
                        lstAfirmaciones.add(oFrases.nextToken());
                    }
                    break;
            }
        }
        return lstAfirmaciones;
    }

    /**
     * Blanks one random word longer than 4 characters in a random statement. In "El gato negro
     * duerme" only "negro" and "duerme" qualify. replace blanks every occurrence of that word.
     * With no statements, or no word longer than 4 characters in the chosen one, the default
     * sentence is used and the objective's name is the answer.
     */
    private void mCrearAcompletar(ArrayList<String> lstTemporal) {
          if(!lstTemporal.isEmpty()) {
            int iPosicion = Math.min((int)(Math.random() * lstTemporal.size()), lstTemporal.size() -  1);
            oJuego.sAfirmacion = lstTemporal.get(iPosicion);
            ArrayList<String> lstPalabras = new ArrayList<>();

            StringTokenizer st = new StringTokenizer(oJuego.sAfirmacion, " ");
            while (st.hasMoreTokens()) {
                String sPalabra = st.nextToken().trim();
                // Length is measured after trimming and counts punctuation, so "negro," qualifies
                // and is blanked together with its comma.
                if(sPalabra.length() > 4) {
                    lstPalabras.add(sPalabra);
                }
            }
            if(lstPalabras.isEmpty()) {
                oJuego.sAfirmacion = AFIRMACION_DEFAUT;
                oJuego.sAcompletar = oJuego.sAfirmacion.replace("?", " _____ ");
                oJuego.sPalabra = oObjetivo.sNombre;
                return;
            }
            int iIndice =  Math.min((int)(Math.random() * lstPalabras.size()), lstPalabras.size() -  1);
            String sClave = lstPalabras.get(iIndice);
            oJuego.sAcompletar = oJuego.sAfirmacion.replace(sClave, " _____ ");
            oJuego.sPalabra = sClave;
        }else {
            oJuego.sAfirmacion = AFIRMACION_DEFAUT;
            oJuego.sAcompletar = oJuego.sAfirmacion.replace("?", " _____ ");
            oJuego.sPalabra = oObjetivo.sNombre;
        }
    }

    /**
     * Chooses a candidate list by case, then draws up to iIntentos times. It returns the first
     * valid content, or the last draw if all seven fail. The chosen list must not be empty.
     */
    private ObjContenido mConsultarAzarObjetivo(Context context, int iTipoJuego) {
        ObjContenido oContenido = null;
        boolean bEncontrado = false;
        ArrayList<ObjContenido> lstTempo;

        // Type 1, when the first game entry has id 0, draws from content type 12 within the
        // adventure.
        if(lstJuegos != null && lstJuegos.size() > 0 && lstJuegos.get(0).iId == 0 && iTipoJuego == 1) {
            lstTempo = mContenido.mConsultarPorTipoEnAventura(iPer, 12);
        }else {
            if(iTipoJuego > 1) {
                // Joins the iPCo of each progress entry with commas to filter the type-12 query;
                // progress values 3, 5 and 8 become "3,5,8". No progress entries give an empty
                // string.
                StringBuilder sAvances = new StringBuilder();
                int iIndex = 0;
                for(ObjAvance oAvance :  lstAvances) {
                    boolean bUlti = iIndex == lstAvances.size() - 1;
                    String sConector = bUlti ? String.valueOf(oAvance.iPCo) : oAvance.iPCo + ",";
                    sAvances.append(sConector);
                    iIndex++;
                }
                lstTempo = mContenido.mConsultarPorTipoEnAvance(iPer, 12, sAvances.toString());
            }else {
                // Types of 1 or less, outside the first case, draw straight from lstPiezas.
                lstTempo = lstPiezas;
            }
        }

        for(int i = 0; i < iIntentos; i++) {
            int iPosicion =  Math.min((int)(Math.random() * lstTempo.size()), lstTempo.size() -  1);
            oContenido = lstTempo.get(iPosicion);
            bEncontrado = isObjetoValido(context, oContenido);
            if(bEncontrado) break;
        }
        return oContenido;
    }

    /**
     * Types 3, 5, 7 and 10 need a description or at least one detail; other types accept any
     * content. Called from mCargarJuegoActivo, oJuego.iTipo already holds the requested type, since
     * it is assigned before the objective is drawn.
     */
    private boolean isObjetoValido(Context context, ObjContenido oContenido) {
        ArrayList<ObjDetalle> lstDetalles = MDetalle.getInstance(context).mConsultarPorContenido(oContenido.iId);
        return (oJuego.iTipo != 3 && oJuego.iTipo != 5
                && oJuego.iTipo != 7 && oJuego.iTipo != 10)
                || !oContenido.sDescripcion.isEmpty() || lstDetalles.size() != 0;
    }

    /**
     * A non-null sDefecto is returned as given. Otherwise the result is a random statement, or an
     * empty string when there are none.
     */
    public String getsAfirmacion(String sDefecto){
        String sTexto;
        if(sDefecto == null) {
            if(lstAfirmaciones.size() > 0) {
                int iPosicion =  Math.min((int)(Math.random() * lstAfirmaciones.size()), lstAfirmaciones.size() -  1);
                sTexto = lstAfirmaciones.get(iPosicion);
            }else {
                sTexto =  "";
            }
        }else {
            sTexto =  sDefecto;
        }
        return sTexto;
    }

    /**
     * sDificultad holds one value per level, separated by '#'. "1#2#4#6#8" at level 2 gives 4. An
     * empty string falls back to the level itself, and a level past the last entry throws.
     */
    public int getiDificultad() {
        return oTipoJuego.sDificultad.isEmpty() ? (oJuego.iNivel) : Integer.parseInt(oTipoJuego.sDificultad.split("#")[oJuego.iNivel]);
    }
    /**
     * Same scheme as getiDificultad, read from sOpciones.
     */
    public int getiOpciones() {
        return oTipoJuego.sOpciones.isEmpty() ? (oJuego.iNivel) : Integer.parseInt(oTipoJuego.sOpciones.split("#")[oJuego.iNivel]);
    }

    /**
     * Builds one path per piece from the objective image, in a folder named after the piece count.
     * "img/gato.png" with 4 pieces gives "img/gato/4/gato_0.png" through "img/gato/4/gato_3.png".
     * The memory game uses half the option count as pieces. The file name must contain a dot.
     */
    private void mCargarPartesImagen() {
        lstPartesObjetivo = new ArrayList<>();

        String sURL = oObjetivo.sImagen;
        String sFileName = sURL.substring(sURL.lastIndexOf('/') + 1);
        String sFileExt = sFileName.substring(sFileName.lastIndexOf('.') + 1);
        sFileName = sFileName.substring(0, sFileName.lastIndexOf('.'));
        int iOpciones = oJuego.iTipo == ObjConstante.JUEGO_MEMORIA ? (oJuego.iOpciones / 2) : oJuego.iOpciones;

        String sNombreBase=  sURL.replace("." + sFileExt, "/" + iOpciones + "/" + sFileName + "_");
        for(int i = 0; i < iOpciones; i++) {
            String sURLNueva = sNombreBase + i + "." + sFileExt;
            lstPartesObjetivo.add(sURLNueva);
        }

        mAsignarImagenes();
    }

    /**
     * Only types 12 and 14 turn pieces into options. lstOpciones is emptied, and each piece
     * becomes a content whose id is its index; type 14 adds each piece twice, giving pairs. For
     * other types lstOpcionesPartes stays empty and lstOpciones is kept.
     */
    private void mAsignarImagenes(){
        lstOpcionesPartes = new ArrayList<>();
        int iTipo = oJuego.iTipo;
        if(iTipo == 14 || iTipo == 12) {
            lstOpciones = new ArrayList<>();
        }

        for(int i = 0; i < lstPartesObjetivo.size() ; i++) {
            if(iTipo == 12 || iTipo == 14) {
                ObjContenido oContenido = new ObjContenido();
                oContenido.iId = i;
                oContenido.sNombre = oObjetivo.sNombre + "_" + i;
                oContenido.sImagen = lstPartesObjetivo.get(i);
                mAgregarImagen(oContenido);
                if(iTipo == 14) {
                    mAgregarOtraImagen(oContenido.iId, oContenido.sNombre, oContenido.sImagen);
                }
            }
        }
    }

    /**
     * Random insertion shuffles the list; a new item can go at any position, the end included.
     */
    private void mAgregarImagen(ObjContenido oContenido) {
        if(!lstOpcionesPartes.isEmpty()){
            int iPosicion = Math.min((int)(Math.random() * (lstOpcionesPartes.size() + 1)), lstOpcionesPartes.size());
            lstOpcionesPartes.add(iPosicion, oContenido);
        }else {
            lstOpcionesPartes.add(oContenido);
        }
    }

    /**
     * Adds a second entry with the same id, name and image at a random position from 0 to the
     * current size, forming a matching pair.
     */
    private void mAgregarOtraImagen(int iId, String sNombre, String sFoto) {
        int iPosicion = Math.min((int)(Math.random() * (lstOpcionesPartes.size() + 1)), lstOpcionesPartes.size());
        ObjContenido oContenido = new ObjContenido();

        oContenido.iId = iId;
        oContenido.sNombre = sNombre;
        oContenido.sImagen = sFoto;

        lstOpcionesPartes.add(iPosicion, oContenido);
    }

}
