// Stand-in del servicio web de la app (IAplicacionWS): servidor HTTP local con su propio almacén, cargado de stubs/datos.json.
package top.selvizo.servidor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Sustituto del servicio web. Atiende por POST (formulario) cada método de IAplicacionWS en
 * {@code <base>/<metodo>}, con cada argumento en Base64 (a menudo de un JSON armado a mano), y trabaja
 * sobre su almacén: tablas con nombre cuyas filas son objetos JSON con los nombres de campo de las
 * clases de datos. Recibe imágenes en {@code <base>ws_guardar_imagen} (multipart, campo "imagen") y
 * las sirve en {@code <base>imagenes/<nombre>}. Cada llamada queda anotada en la tabla "llamada".
 * <p>
 * Uso: {@code Servidor s = Servidor.iniciar(8089); ... s.getFilas("pedido", "iUsu", 3); s.detener();}
 * o desde la línea de comandos: {@code java top.selvizo.servidor.Servidor [puerto] [semilla]}.
 */
public class Servidor {
    /** Semilla por omisión, relativa a la raíz del proyecto. */
    public static final String SEMILLA = "stubs/datos.json";

    private interface Metodo {
        JsonObject atender(Map<String, String> p) throws Exception;
    }

    private final HttpServer http;
    private final String sBase;
    private final Map<String, List<JsonObject>> tablas = new LinkedHashMap<>();
    private final Map<String, byte[]> archivos = new LinkedHashMap<>();
    /** Imágenes de la semilla (nombre y color); se pintan la primera vez que se piden. */
    private final Map<String, String> colores = new HashMap<>();
    private final Map<String, Metodo> metodos = new HashMap<>();
    private JsonObject nuevos = new JsonObject();
    private final SecureRandom azar = new SecureRandom();

    public static Servidor iniciar(int iPuerto) throws IOException {
        return iniciar(iPuerto, new File(SEMILLA));
    }

    /** Carga la semilla y empieza a escuchar en 127.0.0.1:iPuerto (ruta /ws/). */
    public static Servidor iniciar(int iPuerto, File fSemilla) throws IOException {
        Servidor servidor = new Servidor(iPuerto, fSemilla);
        servidor.http.start();
        return servidor;
    }

    public static void main(String[] args) throws IOException {
        int iPuerto = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Servidor servidor = iniciar(iPuerto, new File(args.length > 1 ? args[1] : SEMILLA));
        Runtime.getRuntime().addShutdownHook(new Thread(servidor::detener));
        System.out.println("Servidor escuchando en " + servidor.getsBase());
    }

    private Servidor(int iPuerto, File fSemilla) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), iPuerto), 0);
        sBase = "http://127.0.0.1:" + iPuerto + "/ws/";
        String sTexto = new String(Files.readAllBytes(fSemilla.toPath()), StandardCharsets.UTF_8).replace("{base}", sBase);
        JsonObject semilla = new JsonParser().parse(sTexto).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : semilla.getAsJsonObject("tablas").entrySet()) {
            for (JsonElement fila : e.getValue().getAsJsonArray()) {
                tabla(e.getKey()).add(fila.getAsJsonObject());
            }
        }
        if (semilla.has("nuevos")) {
            nuevos = semilla.getAsJsonObject("nuevos");
        }
        if (semilla.has("archivos")) {
            for (JsonElement a : semilla.getAsJsonArray("archivos")) {
                colores.put(texto(a.getAsJsonObject(), "sNombre"), texto(a.getAsJsonObject(), "sColor"));
            }
        }
        mRegistrarMetodos();
        http.createContext("/ws/", this::mAtender);
    }

    public void detener() {
        http.stop(0);
    }

    /** Dirección base, igual a la que la app lee del recurso url: http://127.0.0.1:puerto/ws/ */
    public String getsBase() {
        return sBase;
    }

    /** Copia de todas las filas de una tabla. */
    public synchronized List<JsonObject> getTabla(String sTabla) {
        return tabla(sTabla).stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** Copia de las filas de una tabla cuyos campos valen lo dado: ("pedido", "iUsu", 3, "iEstatus", 0). */
    public synchronized List<JsonObject> getFilas(String sTabla, Object... campoValor) {
        return donde(sTabla, campoValor).stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** Bytes de una imagen subida o de la semilla, o null. */
    public synchronized byte[] getArchivo(String sNombre) throws IOException {
        return mImagen(sNombre);
    }

    //region HTTP
    private void mAtender(HttpExchange ex) throws IOException {
        try {
            String sRuta = ex.getRequestURI().getPath().substring("/ws/".length());
            byte[] cuerpo = mLeer(ex.getRequestBody());
            byte[] respuesta;
            String sTipo = "application/json; charset=utf-8";
            int iCodigo = 200;
            synchronized (this) {
                if (sRuta.startsWith("imagenes/")) {
                    respuesta = mImagen(sRuta.substring("imagenes/".length()));
                    sTipo = sRuta.endsWith(".jpg") || sRuta.endsWith(".jpeg") ? "image/jpeg" : "image/png";
                    if (respuesta == null) {
                        iCodigo = 404;
                        respuesta = new byte[0];
                    }
                } else if (sRuta.equals("ws_guardar_imagen")) {
                    respuesta = mGuardarImagen(ex.getRequestHeaders().getFirst("Content-Type"), cuerpo).getBytes(StandardCharsets.UTF_8);
                    sTipo = "text/plain; charset=utf-8";
                } else if (metodos.containsKey(sRuta)) {
                    Map<String, String> p = mParametros(new String(cuerpo, StandardCharsets.UTF_8));
                    JsonObject llamada = new JsonObject();
                    llamada.addProperty("sMetodo", sRuta);
                    p.forEach(llamada::addProperty);
                    tabla("llamada").add(llamada);
                    respuesta = new Gson().toJson(metodos.get(sRuta).atender(p)).getBytes(StandardCharsets.UTF_8);
                } else {
                    iCodigo = 404;
                    respuesta = "{}".getBytes(StandardCharsets.UTF_8);
                }
            }
            mResponder(ex, iCodigo, sTipo, respuesta);
        } catch (Exception e) {
            mResponder(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void mResponder(HttpExchange ex, int iCodigo, String sTipo, byte[] datos) throws IOException {
        ex.getResponseHeaders().set("Content-Type", sTipo);
        ex.sendResponseHeaders(iCodigo, datos.length == 0 ? -1 : datos.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(datos);
        }
    }

    private static byte[] mLeer(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    /** Campos del formulario, cada valor decodificado de Base64 (DEFAULT, sin saltos de línea). */
    private static Map<String, String> mParametros(String sCuerpo) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        for (String sPar : sCuerpo.split("&")) {
            int i = sPar.indexOf('=');
            if (i > 0) {
                String sValor = URLDecoder.decode(sPar.substring(i + 1), "UTF-8");
                try {
                    sValor = new String(Base64.getMimeDecoder().decode(sValor), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException noBase64) {
                    // Un valor que no viene en Base64 se toma tal cual.
                }
                p.put(URLDecoder.decode(sPar.substring(0, i), "UTF-8"), sValor);
            }
        }
        return p;
    }

    /** Guarda el archivo del campo "imagen" de un multipart/form-data y devuelve la URL que lo sirve. */
    private String mGuardarImagen(String sTipo, byte[] cuerpo) {
        byte[] limite = ("--" + sTipo.substring(sTipo.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int i = mBuscar(cuerpo, limite, 0);
        while (i >= 0) {
            int iCabecera = i + limite.length + 2;
            int iDatos = mBuscar(cuerpo, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), iCabecera);
            int iFin = mBuscar(cuerpo, limite, iCabecera);
            if (iDatos < 0 || iFin < 0) {
                break;
            }
            String sCabecera = new String(cuerpo, iCabecera, iDatos - iCabecera, StandardCharsets.UTF_8);
            if (sCabecera.contains("name=\"imagen\"")) {
                String sNombre = sCabecera.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^A-Za-z0-9._-]", "");
                if (sNombre.isEmpty() || sNombre.equals(sCabecera)) {
                    sNombre = "imagen.png";
                }
                String sFinal = sNombre;
                for (int n = 1; archivos.containsKey(sFinal) || colores.containsKey(sFinal); n++) {
                    sFinal = n + "_" + sNombre;
                }
                archivos.put(sFinal, Arrays.copyOfRange(cuerpo, iDatos + 4, iFin - 2));
                JsonObject llamada = new JsonObject();
                llamada.addProperty("sMetodo", "ws_guardar_imagen");
                llamada.addProperty("sNombre", sFinal);
                llamada.addProperty("iBytes", iFin - 2 - iDatos - 4);
                tabla("llamada").add(llamada);
                return sBase + "imagenes/" + sFinal;
            }
            i = iFin;
        }
        return "";
    }

    /**
     * Imagen guardada, o una pieza de ella: "gato/4/gato_2.png" es la pieza 2 de 4 de "gato.png"
     * (por columnas: 2 piezas en 2x1, 6 en 2 columnas x 3 filas, el resto en una cuadrícula cuadrada),
     * como las piden el rompecabezas y la memoria.
     */
    private byte[] mImagen(String sNombre) throws IOException {
        if (!archivos.containsKey(sNombre) && colores.containsKey(sNombre)) {
            archivos.put(sNombre, mPintar(colores.get(sNombre)));
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(.+)/(\\d+)/([^/]+)_(\\d+)\\.(\\w+)").matcher(sNombre);
        if (archivos.containsKey(sNombre) || !m.matches() || mImagen(m.group(1) + "." + m.group(5)) == null) {
            return archivos.get(sNombre);
        }
        int iPiezas = Integer.parseInt(m.group(2));
        int iPieza = Integer.parseInt(m.group(4));
        int iColumnas = iPiezas == 2 || iPiezas == 6 ? 2 : (int) Math.ceil(Math.sqrt(iPiezas));
        int iFilas = (int) Math.ceil(iPiezas / (double) iColumnas);
        BufferedImage imagen = ImageIO.read(new java.io.ByteArrayInputStream(archivos.get(m.group(1) + "." + m.group(5))));
        int iAncho = imagen.getWidth() / iColumnas;
        int iAlto = imagen.getHeight() / iFilas;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(imagen.getSubimage(iPieza / iFilas * iAncho, iPieza % iFilas * iAlto, iAncho, iAlto), "png", out);
        return out.toByteArray();
    }

    private static int mBuscar(byte[] datos, byte[] patron, int iDesde) {
        for (int i = iDesde; i <= datos.length - patron.length; i++) {
            int j = 0;
            while (j < patron.length && datos[i + j] == patron[j]) {
                j++;
            }
            if (j == patron.length) {
                return i;
            }
        }
        return -1;
    }

    /** Imagen PNG de la semilla: un cuadro del color dado con un círculo claro al centro. */
    private static byte[] mPintar(String sColor) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage imagen = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = imagen.createGraphics();
        g.setColor(Color.decode(sColor));
        g.fillRect(0, 0, 128, 128);
        g.setColor(Color.decode(sColor).brighter().brighter());
        g.fillOval(32, 32, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(imagen, "png", out);
        return out.toByteArray();
    }
    //endregion

    //region Almacén
    private List<JsonObject> tabla(String sTabla) {
        return tablas.computeIfAbsent(sTabla, k -> new ArrayList<>());
    }

    private List<JsonObject> donde(String sTabla, Object... campoValor) {
        return filtro(sTabla, f -> {
            // Un campo ausente vale 0 o "" (la semilla omite los valores vacíos).
            for (int i = 0; i < campoValor.length; i += 2) {
                Object valor = campoValor[i + 1];
                if (valor instanceof Number ? entero(f, (String) campoValor[i]) != ((Number) valor).intValue()
                        : !texto(f, (String) campoValor[i]).equals(valor)) {
                    return false;
                }
            }
            return true;
        });
    }

    private List<JsonObject> filtro(String sTabla, Predicate<JsonObject> condicion) {
        return tabla(sTabla).stream().filter(condicion).collect(Collectors.toList());
    }

    private JsonObject una(String sTabla, Object... campoValor) {
        List<JsonObject> lst = donde(sTabla, campoValor);
        return lst.isEmpty() ? null : lst.get(0);
    }

    /** Id nuevo: el mayor del campo en la tabla más uno. */
    private int siguiente(String sTabla, String sCampo) {
        return tabla(sTabla).stream().mapToInt(f -> entero(f, sCampo)).max().orElse(0) + 1;
    }

    /** Fila nueva a partir de la plantilla de "nuevos" de la semilla (si la hay). */
    private JsonObject nueva(String sTabla) {
        return nuevos.has(sTabla) ? nuevos.getAsJsonObject(sTabla).deepCopy() : new JsonObject();
    }

    private static String texto(JsonObject f, String sCampo) {
        JsonElement e = f.get(sCampo);
        // Los números se comparan sin ceros de sobra: 3.0 y 3 dan "3".
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()
                ? new BigDecimal(e.getAsString()).stripTrailingZeros().toPlainString() : e.getAsString();
    }

    private static int entero(JsonObject f, String sCampo) {
        String s = texto(f, sCampo);
        return s.isEmpty() ? 0 : (int) Float.parseFloat(s);
    }

    private static float real(JsonObject f, String sCampo) {
        String s = texto(f, sCampo);
        return s.isEmpty() ? 0 : Float.parseFloat(s);
    }

    /**
     * Copia a la fila los campos recibidos (menos sVerApp y los excluidos), con el tipo que indica el
     * prefijo del nombre: i entero, f real, el resto texto.
     */
    private static JsonObject mezclar(JsonObject fila, JsonObject datos, String... excluir) {
        Set<String> lstExcluir = new HashSet<>(Arrays.asList(excluir));
        lstExcluir.add("sVerApp");
        for (Map.Entry<String, JsonElement> e : datos.entrySet()) {
            String k = e.getKey();
            if (lstExcluir.contains(k) || !e.getValue().isJsonPrimitive()) {
                continue;
            }
            if (k.startsWith("i")) {
                fila.addProperty(k, entero(datos, k));
            } else if (k.startsWith("f")) {
                fila.addProperty(k, real(datos, k));
            } else {
                fila.addProperty(k, texto(datos, k));
            }
        }
        return fila;
    }

    private static JsonArray lista(List<JsonObject> lst) {
        JsonArray a = new JsonArray();
        lst.forEach(f -> a.add(f.deepCopy()));
        return a;
    }

    private static JsonObject respuesta(int iEstado, String sMensaje) {
        JsonObject r = new JsonObject();
        r.addProperty("iEstado", iEstado);
        r.addProperty("sMensaje", sMensaje);
        return r;
    }

    private static JsonObject json(String sTexto) {
        return new JsonParser().parse(sTexto).getAsJsonObject();
    }

    private static String ahora() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Set<Integer> ids(List<JsonObject> lst, String sCampo) {
        return lst.stream().map(f -> entero(f, sCampo)).collect(Collectors.toSet());
    }

    /** Usuario sin su clave, para listas de otros usuarios. */
    private static JsonObject sinClave(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("sClave");
        return c;
    }
    //endregion

    //region Métodos del servicio
    private void mRegistrarMetodos() {
        metodos.put("getWSAplicacion", p -> {
            int iApl = Integer.parseInt(p.get("apl"));
            JsonObject r = new JsonObject();
            r.add("lstAplicaciones", lista(donde("aplicacion", "iId", iApl)));
            r.add("lstLogros", lista(donde("logro", "iApl", iApl)));
            r.add("lstImagenes", lista(donde("imagen", "iApl", iApl, "iPer", 0)));
            return r;
        });
        metodos.put("getWSPerfil", p -> {
            int iApl = Integer.parseInt(p.get("apl"));
            List<JsonObject> lstPerfiles = donde("perfil", "iApl", iApl);
            Set<Integer> lstIds = ids(lstPerfiles, "iId");
            JsonObject r = new JsonObject();
            r.add("lstPerfiles", lista(lstPerfiles));
            r.add("lstPublicidades", lista(filtro("publicidad", f -> lstIds.contains(entero(f, "iPer")))));
            r.add("lstImagenes", lista(filtro("imagen", f -> entero(f, "iApl") == iApl && lstIds.contains(entero(f, "iPer")))));
            return r;
        });
        metodos.put("getWSAplicacionEditor", p -> {
            int iApl = Integer.parseInt(p.get("apl"));
            List<JsonObject> lstPlantillas = donde("plantilla", "iApl", iApl);
            Set<Integer> lstIds = ids(lstPlantillas, "iId");
            JsonObject r = new JsonObject();
            r.add("lstPlantillas", lista(lstPlantillas));
            r.add("lstPlantillaDetalles", lista(filtro("plantilla_detalle", f -> lstIds.contains(entero(f, "iPla")))));
            r.add("lstImagenes", lista(donde("imagen", "iApl", iApl)));
            r.add("lstUsuarios", lista(donde("usuario", "iApl", iApl, "iActivo", 1).stream().map(Servidor::sinClave).collect(Collectors.toList())));
            return r;
        });
        metodos.put("getWSPerfilContenido", p -> {
            int iPer = Integer.parseInt(p.get("perfil"));
            int iUsu = Integer.parseInt(p.get("usuario"));
            // Contenido activo del perfil y general (perfil 0) que el usuario puede ver.
            List<JsonObject> lstContenidos = filtro("contenido", f -> (entero(f, "iPer") == iPer || entero(f, "iPer") == 0)
                    && entero(f, "iActivo") != 0 && isVisible(f, iUsu));
            Set<Integer> lstIds = ids(lstContenidos, "iId");
            JsonObject r = new JsonObject();
            r.add("lstPublicaciones", lista(donde("publicacion", "iPer", iPer)));
            r.add("lstContenidos", lista(lstContenidos));
            r.add("lstDetalles", lista(filtro("detalle", f -> lstIds.contains(entero(f, "iPCo")) && entero(f, "iActivo") != 0)));
            r.add("lstTipoJuegos", lista(filtro("tipo_juego", f -> entero(f, "iPer") == 0 || entero(f, "iPer") == iPer)));
            return r;
        });
        metodos.put("getWSUsuarioTemporal", p -> {
            JsonObject u = nueva("usuario");
            int iId = siguiente("usuario", "iId");
            u.addProperty("iId", iId);
            u.addProperty("iApl", Integer.parseInt(p.get("apl")));
            u.addProperty("sUsuario", "invitado" + iId);
            u.addProperty("sClave", Long.toString(Math.abs(azar.nextLong()), 36));
            u.addProperty("sFecha", ahora());
            tabla("usuario").add(u);
            JsonObject r = respuesta(1, "Usuario temporal creado");
            r.add("oUsuario", u.deepCopy());
            return r;
        });
        metodos.put("getWSUsuarioLogin", p -> {
            JsonObject u = una("usuario", "sUsuario", p.get("usuario"), "sClave", p.get("clave"), "iApl", Integer.parseInt(p.get("apl")));
            if (u == null || entero(u, "iActivo") == 4) {
                return respuesta(0, "Usuario o clave incorrectos");
            }
            JsonObject r = respuesta(1, "Bienvenido " + texto(u, "sNombre"));
            r.add("oUsuario", u.deepCopy());
            return r;
        });
        metodos.put("getWSInsertarCuenta", p -> {
            int iUsu = Integer.parseInt(p.get("usuario"));
            int iPer = Integer.parseInt(p.get("perfil"));
            if (una("usuario", "iId", iUsu) == null || una("perfil", "iId", iPer) == null) {
                return respuesta(0, "Usuario o perfil inexistente");
            }
            if (una("cuenta", "iUsu", iUsu, "iPer", iPer) != null) {
                return respuesta(2, "La cuenta ya existe");
            }
            JsonObject c = nueva("cuenta");
            c.addProperty("iId", siguiente("cuenta", "iId"));
            c.addProperty("iUsu", iUsu);
            c.addProperty("iPer", iPer);
            tabla("cuenta").add(c);
            return respuesta(1, "Cuenta creada");
        });
        metodos.put("getWSUsuarioCuenta", p -> mUsuarioCuenta(p, false));
        metodos.put("getWSUsuarioCuentaEditor", p -> mUsuarioCuenta(p, true));
        metodos.put("getWSCopiarPedido", p -> {
            JsonObject o = una("pedido", "iId", Integer.parseInt(p.get("pedido")));
            if (o == null) {
                return respuesta(0, "Pedido inexistente");
            }
            if (una("pedido", "iUsu", entero(o, "iUsu"), "iPer", entero(o, "iPer"), "iEstatus", 0) != null) {
                return respuesta(0, "Ya tienes un pedido en el carrito");
            }
            int iId = siguiente("pedido", "iId");
            JsonObject n = o.deepCopy();
            n.addProperty("iId", iId);
            for (String k : new String[]{"iEstatus", "iSurtido", "iEntrega", "iPago"}) {
                n.addProperty(k, 0);
            }
            n.addProperty("sCreado", ahora());
            n.addProperty("sActualizado", ahora());
            tabla("pedido").add(n);
            List<JsonObject> lstLineas = new ArrayList<>();
            for (JsonObject l : donde("pedido_detalle", "iUPe", entero(o, "iId"))) {
                JsonObject c = l.deepCopy();
                c.addProperty("iUPe", iId);
                c.addProperty("iEstatus", 0);
                c.addProperty("fSurtido", 0);
                c.addProperty("fDevolucion", 0);
                lstLineas.add(c);
            }
            tabla("pedido_detalle").addAll(lstLineas);
            JsonObject r = respuesta(iId, "Pedido copiado al carrito");
            r.add("lstPedidos", lista(List.of(n)));
            r.add("lstPedidoDetalles", lista(lstLineas));
            return r;
        });
        metodos.put("getWSActualizarCuenta", p -> {
            JsonObject d = json(p.get("json"));
            JsonObject c = una("cuenta", "iUsu", entero(d, "iUsu"), "iPer", entero(d, "iPer"));
            if (c == null) {
                c = nueva("cuenta");
                c.addProperty("iId", siguiente("cuenta", "iId"));
                tabla("cuenta").add(c);
            }
            mezclar(c, d);
            return respuesta(1, "Cuenta actualizada");
        });
        metodos.put("getWSActualizarAvance", p -> {
            mAvance(json(p.get("json")), true);
            return respuesta(1, "Avance guardado");
        });
        metodos.put("getWSCrearAvance", p -> {
            mAvance(json(p.get("json")), false);
            return respuesta(1, "Avance creado");
        });
        metodos.put("getWSActualizarPedido", p -> {
            JsonObject d = json(p.get("json"));
            JsonObject o = una("pedido", "iId", entero(d, "iUPe"));
            if (o == null) {
                return respuesta(0, "Pedido inexistente");
            }
            mezclar(o, d, "iUPe", "iUsu", "iApl", "iPer").addProperty("sActualizado", ahora());
            return respuesta(entero(o, "iId"), "Pedido actualizado");
        });
        metodos.put("getWSEnviarPedido", p -> {
            JsonObject d = json(p.get("json"));
            JsonObject o = una("pedido", "iId", entero(d, "iUPe"));
            if (o == null) {
                return respuesta(0, "Pedido inexistente");
            }
            if (donde("pedido_detalle", "iUPe", entero(o, "iId")).isEmpty()) {
                return respuesta(0, "El pedido no tiene productos");
            }
            mezclar(o, d, "iUPe", "iUsu", "iApl", "iPer").addProperty("sActualizado", ahora());
            return respuesta(entero(o, "iId"), "Pedido enviado");
        });
        metodos.put("getWSActualizarPedidoDetalle", p -> {
            JsonObject d = json(p.get("json"));
            JsonObject l = una("pedido_detalle", "iUPe", entero(d, "iUPe"), "iUPD", entero(d, "iUPD"));
            if (l == null) {
                return respuesta(0, "Producto inexistente en el pedido");
            }
            mezclar(l, d, "iUPe", "iUPD");
            return respuesta(entero(l, "iUPD"), "Producto actualizado");
        });
        metodos.put("getWSCrearPedido", p -> {
            JsonObject d = json(p.get("json"));
            if (una("usuario", "iId", entero(d, "iUsu")) == null) {
                return respuesta(0, "Usuario inexistente");
            }
            int iId = siguiente("pedido", "iId");
            JsonObject o = nueva("pedido");
            o.addProperty("iId", iId);
            o.addProperty("iUsu", entero(d, "iUsu"));
            o.addProperty("iApl", entero(d, "iApl"));
            o.addProperty("iPer", entero(d, "iPer"));
            o.addProperty("sComentarios", texto(d, "sComentario"));
            o.addProperty("fCostoEnvio", real(d, "fCostoEnvio"));
            o.addProperty("iEstatus", 0);
            o.addProperty("sCreado", ahora());
            o.addProperty("sActualizado", ahora());
            tabla("pedido").add(o);
            JsonObject l = mezclar(nueva("pedido_detalle"), d, "iUsu", "iApl", "sComentario", "fCostoEnvio");
            l.addProperty("iUPe", iId);
            l.addProperty("iUPD", Math.max(1, entero(d, "iUPD")));
            tabla("pedido_detalle").add(l);
            return respuesta(iId, "Pedido creado");
        });
        metodos.put("getWSCrearPedidoDetalle", p -> {
            JsonObject d = json(p.get("json"));
            JsonObject o = una("pedido", "iId", entero(d, "iUPe"));
            if (o == null) {
                return respuesta(0, "Pedido inexistente");
            }
            int iUPD = donde("pedido_detalle", "iUPe", entero(o, "iId")).stream().mapToInt(f -> entero(f, "iUPD")).max().orElse(0) + 1;
            JsonObject l = mezclar(nueva("pedido_detalle"), d);
            l.addProperty("iUPD", iUPD);
            l.addProperty("iPer", entero(o, "iPer"));
            tabla("pedido_detalle").add(l);
            return respuesta(iUPD, "Producto agregado");
        });
        metodos.put("getWSActualizarOpinion", p -> {
            mOpinion(json(p.get("json")));
            return respuesta(1, "Opinión guardada");
        });
        metodos.put("getWSCrearOpinionMarca", p -> {
            mOpinion(json(p.get("json")));
            return respuesta(1, "Marca guardada");
        });
        metodos.put("getWSCrearOpinion", p -> {
            JsonObject d = new JsonObject();
            d.addProperty("iUsu", Integer.parseInt(p.get("usuario")));
            d.addProperty("iPCo", Integer.parseInt(p.get("contenido")));
            d.addProperty("iVisto", 1);
            mOpinion(d);
            return respuesta(1, "Contenido visto");
        });
        metodos.put("getWSActualizarUsuarioGrupo", p -> {
            JsonObject d = json(p.get("json"));
            if (una("contenido", "iId", entero(d, "iGru"), "iTCo", 8) == null) {
                return respuesta(0, "Grupo inexistente");
            }
            JsonObject g = una("usuario_grupo", "iUsu", entero(d, "iUsu"), "iGru", entero(d, "iGru"));
            if (g == null) {
                g = nueva("usuario_grupo");
                g.addProperty("iId", siguiente("usuario_grupo", "iId"));
                tabla("usuario_grupo").add(g);
            }
            mezclar(g, d);
            switch (entero(d, "iTEI")) {
                case 0: return respuesta(1, "Solicitud enviada");
                case 1: return respuesta(1, "Integrante aceptado");
                case 2: return respuesta(1, "Integrante eliminado");
                case 4: return respuesta(1, "Solicitud rechazada");
                default: return respuesta(1, "Grupo actualizado");
            }
        });
        metodos.put("getWSEliminarUsuarioContenido", p -> {
            JsonObject d = json(p.get("json"));
            JsonObject c = una("contenido", "iId", entero(d, "iPCo"));
            if (c == null || entero(c, "iUsu") != entero(d, "iUsu")) {
                return respuesta(0, "Solo su autor puede eliminar este contenido");
            }
            c.addProperty("iActivo", 0);
            donde("detalle", "iPCo", entero(c, "iId")).forEach(f -> f.addProperty("iActivo", 0));
            donde("usuario_contenido", "iPCo", entero(c, "iId")).forEach(f -> f.addProperty("iActivo", 0));
            return respuesta(entero(c, "iId"), "Contenido eliminado");
        });
        metodos.put("getWSActualizarUsuarioContenidoLista", p -> {
            JsonObject d = json(p.get("json"));
            JsonObject c = una("contenido", "iId", entero(d, "iPCo"));
            if (c == null || entero(c, "iUsu") != entero(d, "iUsu")) {
                return respuesta(0, "Solo su autor puede modificar esta lista");
            }
            c.addProperty("sNombre", texto(d, "sNombre"));
            c.addProperty("sDescripcion", texto(d, "sDescripcion"));
            mUsuarioContenido(c, d);
            return respuesta(entero(c, "iId"), "Lista actualizada");
        });
        metodos.put("getWSCrearUsuarioContenidoLista", p -> {
            JsonObject d = json(p.get("json"));
            if (una("usuario", "iId", entero(d, "iUsu")) == null) {
                return respuesta(0, "Usuario inexistente");
            }
            JsonObject c = mezclar(nueva("contenido"), d, "iTVi", "iTPe", "iReferencia", "iApl", "lstDetalle");
            c.addProperty("iId", siguiente("contenido", "iId"));
            c.addProperty("iActivo", 1);
            tabla("contenido").add(c);
            mUsuarioContenido(c, d);
            return respuesta(entero(c, "iId"), "Lista creada");
        });
        metodos.put("getWSCambiarClave", p -> {
            JsonObject u = una("usuario", "iId", Integer.parseInt(p.get("id")), "sUsuario", p.get("usuario"), "sClave", p.get("clave"));
            if (u == null) {
                return respuesta(0, "La clave actual no es correcta");
            }
            if (p.get("nueva").isEmpty()) {
                return respuesta(0, "La clave nueva está vacía");
            }
            u.addProperty("sClave", p.get("nueva"));
            return respuesta(1, "Clave actualizada");
        });
        metodos.put("getWSGuardarUsuario", p -> {
            JsonObject d = json(p.get("json"));
            int iId = entero(d, "iId");
            // "Eliminado" (the app's deletion marker, not a sign-in name) may stand on any number of rows.
            if (!texto(d, "sUsuario").equals("Eliminado") && !filtro("usuario", f -> texto(f, "sUsuario").equals(texto(d, "sUsuario")) && entero(f, "iId") != iId).isEmpty()) {
                return respuesta(0, "El usuario ya existe");
            }
            JsonObject u = una("usuario", "iId", iId);
            if (u == null) {
                u = nueva("usuario");
                u.addProperty("iId", iId > 0 ? iId : siguiente("usuario", "iId"));
                tabla("usuario").add(u);
            }
            mezclar(u, d, "iId");
            return respuesta(1, "Usuario guardado");
        });
        metodos.put("getWSGuardarTienda", p -> {
            JsonObject d = json(p.get("json"));
            JsonObject c = una("contenido", "iId", entero(d, "iPCo"), "iTCo", 13);
            if (c == null) {
                return respuesta(0, "Artículo inexistente");
            }
            if (una("tienda", "iUsu", entero(d, "iUsu"), "iPCo", entero(d, "iPCo")) != null) {
                return respuesta(0, "Ya tienes este artículo");
            }
            JsonObject cuenta = una("cuenta", "iUsu", entero(d, "iUsu"), "iPer", entero(d, "iPer"));
            if (cuenta == null || entero(cuenta, "iMonedas") < entero(c, "sCosto")) {
                return respuesta(0, "Monedas insuficientes");
            }
            tabla("tienda").add(mezclar(nueva("tienda"), d));
            return respuesta(1, "Compra realizada");
        });
        metodos.put("getWSGuardarRegistro", p -> {
            JsonObject r = mezclar(nueva("registro"), json(p.get("json")));
            r.addProperty("iId", siguiente("registro", "iId"));
            r.addProperty("sFecha", ahora());
            tabla("registro").add(r);
            return respuesta(1, "Registro guardado");
        });
    }

    /**
     * Filas del usuario en el perfil. Con bEditor (usuario iTUs 2) y si el perfil es suyo (perfil.iUsu),
     * también los pedidos enviados de los clientes del perfil, sus líneas y los clientes.
     */
    private JsonObject mUsuarioCuenta(Map<String, String> p, boolean bEditor) {
        int iUsu = Integer.parseInt(p.get("usuario"));
        int iPer = Integer.parseInt(p.get("perfil"));
        JsonObject u = una("usuario", "iId", iUsu);
        if (u == null || (bEditor && entero(u, "iTUs") != 2)) {
            return respuesta(0, u == null ? "Usuario inexistente" : "El usuario no es dueño");
        }
        // Los datos de los clientes solo van al dueño de este perfil.
        boolean bDueno = bEditor && una("perfil", "iId", iPer, "iUsu", iUsu) != null;
        List<JsonObject> lstPedidos = filtro("pedido", f -> entero(f, "iPer") == iPer
                && (entero(f, "iUsu") == iUsu || (bDueno && entero(f, "iEstatus") > 0)));
        Set<Integer> lstIdsPedidos = ids(lstPedidos, "iId");
        // Los grupos del perfil en los que es integrante aceptado: se envían todos sus integrantes.
        Set<Integer> lstGrupos = ids(donde("usuario_grupo", "iUsu", iUsu, "iPer", iPer, "iTEI", 1), "iGru");
        JsonObject r = respuesta(1, "Cuenta sincronizada");
        r.add("lstCuentas", lista(donde("cuenta", "iUsu", iUsu, "iPer", iPer)));
        r.add("lstPedidos", lista(lstPedidos));
        r.add("lstPedidoDetalles", lista(filtro("pedido_detalle", f -> lstIdsPedidos.contains(entero(f, "iUPe")))));
        r.add("lstUsuarioGrupos", lista(filtro("usuario_grupo", f -> entero(f, "iPer") == iPer
                && (entero(f, "iUsu") == iUsu || lstGrupos.contains(entero(f, "iGru"))))));
        r.add("lstUsuarioContenidos", lista(filtro("usuario_contenido", f -> entero(f, "iUsu") == iUsu
                || (entero(f, "iPer") == iPer && entero(f, "iActivo") != 0 && isVisible(una("contenido", "iId", entero(f, "iPCo")), iUsu)))));
        r.add("lstAvances", lista(donde("avance", "iUsu", iUsu, "iPer", iPer)));
        r.add("lstOpiniones", lista(donde("opinion", "iUsu", iUsu, "iPer", iPer)));
        r.add("lstLogros", lista(donde("usuario_logro", "iUsu", iUsu, "iPer", iPer)));
        r.add("lstTiendas", lista(donde("tienda", "iUsu", iUsu, "iPer", iPer)));
        r.add("lstNotificaciones", lista(donde("notificacion", "iUsu", iUsu, "iPer", iPer)));
        if (bDueno) {
            Set<Integer> lstClientes = new HashSet<>(ids(lstPedidos, "iUsu"));
            lstClientes.addAll(ids(donde("cuenta", "iPer", iPer), "iUsu"));
            lstClientes.remove(iUsu);
            r.add("lstUsuarioClientes", lista(filtro("usuario", f -> lstClientes.contains(entero(f, "iId")))
                    .stream().map(Servidor::sinClave).collect(Collectors.toList())));
        } else {
            r.add("lstUsuarioClientes", new JsonArray());
        }
        return r;
    }

    /**
     * Un contenido del servidor (iUsu 0) o propio siempre se ve. Una lista de otro usuario se ve
     * según su visibilidad (iTVi): 3 pública, 1 compartida con el usuario iReferencia, 2 con los
     * integrantes aceptados del grupo iReferencia, 0 privada. Sin esos datos decide iTPr (0 = público).
     */
    private boolean isVisible(JsonObject c, int iUsu) {
        if (c == null) {
            return false;
        }
        if (entero(c, "iUsu") == 0 || entero(c, "iUsu") == iUsu) {
            return true;
        }
        JsonObject uc = una("usuario_contenido", "iPCo", entero(c, "iId"));
        if (uc == null) {
            return entero(c, "iTPr") == 0;
        }
        switch (entero(uc, "iTVi")) {
            case 1: return entero(uc, "iReferencia") == iUsu;
            case 2: return una("usuario_grupo", "iUsu", iUsu, "iGru", entero(uc, "iReferencia"), "iTEI", 1) != null;
            case 3: return true;
            default: return false;
        }
    }

    /** Crea (o actualiza, si bActualizar) el avance del usuario en un contenido. */
    private void mAvance(JsonObject d, boolean bActualizar) {
        JsonObject a = una("avance", "iUsu", entero(d, "iUsu"), "iPCo", entero(d, "iPCo"));
        if (a == null) {
            a = nueva("avance");
            tabla("avance").add(mezclar(a, d));
        } else if (bActualizar) {
            mezclar(a, d);
        }
    }

    /** Crea o actualiza la opinión (usuario, contenido, detalle); el perfil sale del contenido. */
    private void mOpinion(JsonObject d) {
        JsonObject o = una("opinion", "iUsu", entero(d, "iUsu"), "iPCo", entero(d, "iPCo"), "iDetalle", entero(d, "iDetalle"));
        if (o == null) {
            o = nueva("opinion");
            o.addProperty("iDetalle", 0);
            tabla("opinion").add(o);
        }
        mezclar(o, d, "iApl");
        JsonObject c = una("contenido", "iId", entero(d, "iPCo"));
        o.addProperty("iPer", c == null ? 0 : entero(c, "iPer"));
    }

    /** Datos de la lista del usuario (usuario_contenido) y sus renglones (detalle) del contenido c. */
    private void mUsuarioContenido(JsonObject c, JsonObject d) {
        int iPCo = entero(c, "iId");
        JsonObject uc = una("usuario_contenido", "iPCo", iPCo);
        if (uc == null) {
            uc = nueva("usuario_contenido");
            uc.addProperty("iId", siguiente("usuario_contenido", "iId"));
            uc.addProperty("iPCo", iPCo);
            uc.addProperty("iUsu", entero(c, "iUsu"));
            uc.addProperty("iPer", entero(c, "iPer"));
            JsonObject u = una("usuario", "iId", entero(c, "iUsu"));
            uc.addProperty("sUsuario", u == null ? "" : texto(u, "sUsuario"));
            tabla("usuario_contenido").add(uc);
        }
        for (String k : new String[]{"iTVi", "iTPe", "iReferencia", "iActivo"}) {
            uc.addProperty(k, entero(d, k));
        }
        uc.addProperty("sTipoVisible", new String[]{"Privada", "Compartida", "Grupo", "Pública"}[Math.min(3, Math.max(0, entero(d, "iTVi")))]);
        tabla("detalle").removeIf(f -> entero(f, "iPCo") == iPCo);
        if (d.has("lstDetalle")) {
            for (JsonElement e : d.getAsJsonArray("lstDetalle")) {
                if (e.isJsonObject()) {
                    JsonObject f = mezclar(nueva("detalle"), e.getAsJsonObject());
                    f.addProperty("iPCo", iPCo);
                    f.addProperty("iPer", entero(c, "iPer"));
                    tabla("detalle").add(f);
                }
            }
        }
    }
    //endregion
}
